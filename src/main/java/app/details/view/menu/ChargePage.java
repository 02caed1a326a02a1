package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.BillEntry;
import app.banking.items.Creditor;
import app.details.view.ViewEntry;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 25, the home page's "Payez vos factures" tile (open mode 0): the favourite bills (service
 * 910062, BillEntry view 31) and the creditors (service 900060, Creditor view 900060). Page 33
 * (ConfirmPage) is the same for recharges.
 */
public class ChargePage extends Action {

    public ChargePage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return buildBills(0);
    }

    /**
     * The favourites and the creditors of the biller type, one tab each.
     */
    public s buildBills(int billerType) {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            ArrayList bills = new BillEntry().loadBills(billerType, "", false, 910062);
            s favourites = new s(new b_2(2));
            if (bills.size() > 0) {
                screen.fillItems(favourites, bills, AppController.notifier.getLocaleCode(), 31, new BillEntry());
            } else {
                favourites.c6(screen.findPanel("Vous n'avez aucun favori"));
            }
            ArrayList creditors = billerType == 0 ? new Creditor().fetchCreditors("0") : new Creditor().fetchCreditorList("1");
            s creditorList = new s(new b_2(2));
            screen.fillItems(creditorList, creditors, AppController.notifier.getLocaleCode(), 900060, new Creditor());
            ArrayList<ViewEntry> tabs = new ArrayList<ViewEntry>();
            tabs.add(new ViewEntry(favourites, "MES FAVORIS"));
            tabs.add(new ViewEntry(creditorList, "CREANCIERS"));
            screen.setPanelValue(panel, tabs);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
