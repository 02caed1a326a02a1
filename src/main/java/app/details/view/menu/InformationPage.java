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

        // Legal notices

        // Exchange rates
        row("Cours de change", () -> ExchangeRatePopUp.show(screen));

        // Agencies and ATMs
        row("Agences et GAB", () -> screen.showPage(60));
        return panel;
    }
}
