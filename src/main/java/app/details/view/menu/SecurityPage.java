package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.Account2;
import app.details.view.ViewEntry;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 8, the home page's "Effectuez un virement" tile: the accounts to debit and the accounts to
 * credit, as transfer picker rows (Account2 views 16 and 17).
 */
public class SecurityPage extends Action {

    public SecurityPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            ArrayList accounts = new Account2().reloadAccounts(11);
            s debit = new s(new b_2(2));
            s credit = new s(new b_2(2));
            screen.fillItems(debit, accounts, AppController.notifier.getLocaleCode(), 16, new Account2());
            screen.fillItems(credit, accounts, AppController.notifier.getLocaleCode(), 17, new Account2());
            ArrayList<ViewEntry> tabs = new ArrayList<ViewEntry>();
            tabs.add(new ViewEntry(debit, "COMPTE A DEBITER"));
            tabs.add(new ViewEntry(credit, "BENEFICIAIRE"));
            screen.setPanelValue(panel, tabs);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
