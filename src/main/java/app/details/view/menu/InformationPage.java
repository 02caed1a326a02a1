package app.details.view.menu;

import app.account.menu.Action;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 90, the side menu's "Contacts & Infos": the legal notices, the exchange rates and the
 * agencies and ATMs, as a list of plain buttons in the side menu's style.
 */
public class InformationPage extends Action {

    public InformationPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");

        // Legal notices: the sections of LegalNotices in the preference's language; the links block follows the first.
        row("Mentions l\u00e9gales", () -> screen.showPage(new Action(screen, null, 0) {
            @Override
            public s build() {
                panel = new s(new b_2(2));
                java.util.ArrayList<app.banking.items.AboutScreen> sections = new app.banking.items.AboutScreen().fetchAboutList();
                for (int i = 0; i < sections.size(); i++) {
                    panel.c6(sections.get(i).createScreen(screen.builder, screen.imageLoader, 1, null, null, null));
                    if (i == 0) {
                        panel.c6(sections.get(i).createScreen(screen.builder, screen.imageLoader, 0, null, null, null));
                    }
                }
                return panel;
            }
        }));

        // Exchange rates
        row("Cours de change", () -> ExchangeRatePopUp.show(screen));

        // Agencies and ATMs
        row("Agences et GAB", () -> screen.showPage(60));
        return panel;
    }
}
