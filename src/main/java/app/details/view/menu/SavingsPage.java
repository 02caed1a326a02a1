/*
 * Builds the client's online-requests page, one panel filled top to bottom. Cheque-book and LCN
 * demands come first, fetched from service 43 and listed as rows. Next is an order form: one
 * choice per session account, plus page-count and quantity fields; COMMANDER fills a CheckDemand
 * and opens demand pop-up 22. Last come the transfer requests and, unless the agency-update flag
 * is "False", a row that opens AgencyChangePage. chequeDemands runs before the try, so only
 * failures in the transfer part add the error counter.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.TransferRequest;
import com.b3g.cih.online.AppController;
import app.banking.items.Account;
import app.banking.items.CheckDemand;
import app.client.ServiceDispatcher;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.s0;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Page 13, the side menu's "Mes Demandes En Ligne", where the cheque-book demand pop-ups return
 * after a demand is validated or deleted: the client's online requests.
 */
public class SavingsPage extends Action {

    /** The client's cheque-book and LCN demands (CheckDemand.parseList's reply): an id of this page's own. */
    public static final int DEMANDS_SERVICE = 43;

    public SavingsPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        // The panel must be set first, because chequeDemands, field and row all add to it.
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");

        // Cheque-book and LCN demands
        chequeDemands();

        // Agency change requests
        try {
            screen.fillItems(panel, new TransferRequest().fetchTransfers(), AppController.notifier.getLocaleCode(), 0, null);
            // The literal is on the left of equals, so a null flag still shows the agency-change
            // row.
            if (!"False".equals(AppController.AppState.getCanRequestUpdateAgency())) {
                row("Demande de changement d'agence", () -> screen.showPage(new AgencyChangePage(screen, null, code)));
            }
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }

        return panel;
    }

    /** The client's demands as CheckDemand rows (pop-up 24 cancels one), then the order form (pop-up 22 validates it). */
    private void chequeDemands() {
        j0 title = new j0("Demandes de ch\u00e9quier et LCN");
        title.x5("g_lblBlockTitle");
        panel.c6(title);
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
        ArrayList<CheckDemand> demands = new CheckDemand().parseList(new ServiceDispatcher().sendFirst(DEMANDS_SERVICE, AppController.notifier.getSession().getUser().sessionId, params));
        // The empty message is added, and fillItems is still called with the empty list.
        if (demands.isEmpty()) {
            panel.c6(screen.findPanel("Vous n'avez aucune demande"));
        }
        screen.fillItems(panel, demands, null, 24, null);

        j0 order = new j0("Commander un ch\u00e9quier");
        order.x5("g_lblBlockTitle");
        panel.c6(order);
        final ArrayList<s0> accounts = new ArrayList<>();
        for (Account account : AppController.notifier.getSession().getAccounts()) {
            s0 choice = new s0();
            choice.C6(account.accountNumber);
            choice.q7("ChequeAccount");
            // Only the first account gets true, since accounts is empty only then, so an account
            // is chosen from the start.
            choice.r7(accounts.isEmpty());
            accounts.add(choice);
            panel.c6(choice);
        }
        final a1 pages = field("TxtPageNumber", "Nombre de feuilles");
        final a1 quantity = field("TxtQuantity", "Quantit\u00e9");
        row("COMMANDER", () -> {
            CheckDemand demand = new CheckDemand();
            // If several choices have Z6 true, the last one wins; if none do, accountNumber keeps
            // CheckDemand's default.
            for (s0 choice : accounts) {
                if (choice.Z6()) demand.accountNumber = choice.d6();
            }
            // The fields are read when COMMANDER is tapped, not at build time, so the values are
            // the ones typed by then.
            demand.pagesCount = pages.z6();
            demand.quantity = quantity.z6();
            demand.radicalClient = AppController.notifier.getSession().getUser().clientId;
            demand.status = "0";
            screen.showDemandPopUp(22, demand, screen.builder, null, 11);
        });
    }

    /**
     * Adds the label and then the field to the panel in that order, and returns the field so the
     * button's lambda can read it later.
     */
    private a1 field(String name, String label) {
        panel.c6(new j0(label));
        a1 field = new a1();
        field.S4(name);
        field.a7(2);
        panel.c6(field);
        return field;
    }
}
