package app.banking.view.menu;

import app.details.view.ActionScreen;
import app.details.view.MenuLabels;
import com.b3g.cih.online.AppController;
import d.c.z.a0;
import d.c.z.h_2;
import d.c.z.o;
import d.c.z.j1.a_2;

import java.util.ArrayList;

/**
 * The side menu: a form with one button per MenuLabels entry. An entry brings the main form back
 * and opens the page that matches its label; "Mes Opérations" opens a second list of the same
 * kind, the operation pages. The back command brings the main form back (from the operations,
 * the menu).
 */
public class AccountMenuBuilder {
    /**
     * The page of each MenuLabels entry, in its order: the client's accounts (the accounts, the
     * savings and the securities portfolio; the footer's "Mes comptes" is the home page), the agency
     * and advisor contact, the dotations of the selected card (as the card menu's "Gérer
     * Dotations" opens them), the operations (0: the list below), the services, the online
     * demands, the e-documents, and the contacts and information page.
     */
    private static final int[] PAGES = {51, 107, 14, 0, 66, 13, 7, 90};

    /** The operations list, named as the home tiles and the pages name them: the transfers, standing orders, express transfer, bills, recharge, direct debits and cheques. */
    private static final String[] OPERATIONS = {"Effectuez un virement", "Mes Virements Permanents", "Transf\u00e9rez de l'argent", "Payez vos factures", "Effectuez une recharge", "Mes Pr\u00e9l\u00e8vements", "Mes Ch\u00e8ques"};
    private static final int[] OPERATION_PAGES = {8, 35, 52, 25, 33, 5, 44};

    private final ActionScreen navigator;

    public AccountMenuBuilder(ActionScreen navigator) {
        this.navigator = navigator;
    }

    public a0 build() {
        ArrayList<String> labels = new MenuLabels().getMenuItems();
        final a0 menu = list("SideMenu", labels.toArray(new String[0]), PAGES);
        menu.Z9(new o("Back") {
            public void r(a_2 ev) {
                navigator.context.va();
            }
        });
        return menu;
    }

    /** A form of plain buttons, one per label, each opening its page. */
    private a0 list(String name, String[] labels, int[] pages) {
        final a0 menu = new a0();
        menu.J7(new d.c.z.m1.b_2(2));
        menu.S4(name);
        for (int i = 0; i < labels.length; i++) {
            final int page = pages[i];
            h_2 entry = new h_2(labels[i]);
            entry.S4(labels[i]);
            entry.K6(ev -> open(page));
            menu.c6(entry);
        }
        return menu;
    }

    private void open(int page) {
        if (page == 0) {
            final a0 operations = list("SideMenuOperations", OPERATIONS, OPERATION_PAGES);
            operations.Z9(new o("Back") {
                public void r(a_2 ev) {
                    build().va();
                }
            });
            operations.va();
            return;
        }
        if (page == 14) {
            AppController.notifier.dotationMode = true;
            AppController.notifier.cardManagementMode = false;
        }
        // The bills and the recharge share their page's open mode, set as the home tiles set it.
        if (page == 25 || page == 33) {
            AppController.notifier.setOpenMode(page == 25 ? 0 : 1);
        }
        navigator.context.va();
        navigator.showPage(page);
    }
}
