package app.details.view.menu;

import app.account.menu.Action;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 66, the side menu's "Mes Services": a list of plain buttons in the side menu's style, each
 * opening one service.
 */
public class SettingsPage extends Action {

    public SettingsPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        row("Changer le mot de passe", () -> screen.showPage(58));

        // Language

        // Trusted devices
        row("Appareils de confiance", () -> screen.showPage(new TrustedDevicesPage(screen, null, code)));

        // Biometric login

        // E-mail / SMS activation
        row("Activation e-mail / SMS", () -> screen.showPage(new ActivationPage(screen, null, code)));

        // Beneficiaries (issue 12)
        row("Mes B\u00e9n\u00e9ficiaires", () -> screen.showPage(6));

        row("Mes Assurances", () -> screen.showPage(10));
        row("Simulateur de cr\u00e9dit", () -> screen.showPage(15));
        return panel;
    }

}
