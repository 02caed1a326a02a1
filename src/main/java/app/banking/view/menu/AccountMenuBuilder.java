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
 * and opens the page that matches its label; the back command only brings the main form back.
 */
public class AccountMenuBuilder {
    /**
     * The page of each MenuLabels entry, in its order: the home page and its accounts, the agency
     * and advisor contact, the dotations of the selected card (as the card menu's "Gérer
     * Dotations" opens them), the transfers, the password change, the online demands, the
     * statements, and the information page.
     */
    private static final int[] PAGES = {1, 107, 14, 8, 58, 13, 7, 90};

    private final ActionScreen navigator;

    public AccountMenuBuilder(ActionScreen navigator) {
        this.navigator = navigator;
    }

    public a0 build() {
        final a0 menu = new a0();
        menu.J7(new d.c.z.m1.b_2(2));
        menu.S4("SideMenu");
        ArrayList<String> labels = new MenuLabels().getMenuItems();
        for (int i = 0; i < labels.size(); i++) {
            final int page = PAGES[i];
            h_2 entry = new h_2(labels.get(i));
            entry.S4(labels.get(i));
            entry.K6(ev -> open(page));
            menu.c6(entry);
        }
        menu.Z9(new o("Back") {
            public void r(a_2 ev) {
                navigator.context.va();
            }
        });
        return menu;
    }

    private void open(int page) {
        if (page == 14) {
            AppController.notifier.dotationMode = true;
            AppController.notifier.cardManagementMode = false;
        }
        navigator.context.va();
        navigator.showPage(page);
    }
}
