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

        // Language: the languages AppController.setLanguage knows, kept in the preference CihMobileLang.
        row("Langue", () -> {
            final d.c.z.u dialog = new d.c.z.u();
            dialog.J7(new b_2(2));
            dialog.na("Langue");
            String[][] languages = {{"fr", "Fran\u00e7ais"}, {"en", "English"}, {"es", "Espa\u00f1ol"}, {"ar", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629"}};
            for (final String[] language : languages) {
                d.c.z.h_2 choice = new d.c.z.h_2(language[1]);
                choice.K6(ev -> {
                    dialog.s8();
                    d.c.n.v.k("CihMobileLang", language[0]);
                    com.b3g.cih.online.AppController.setLanguage(language[0]);
                    // The legal notices are read again, in the new language.
                    com.b3g.cih.online.AppController.AppState.getInstance().setLegalNotices(null);
                });
                dialog.c6(choice);
            }
            dialog.zb("Center", true);
        });

        // Trusted devices
        row("Appareils de confiance", () -> screen.showPage(new TrustedDevicesPage(screen, null, code)));

        // Biometric login: enrolled after a password login; here it is turned off, or said to come.
        final com.b3g.tools.BiometricService biometric = d.c.y.c_2.a(com.b3g.tools.BiometricService.class);
        final String biometricLabel = com.b3g.tools.FormatUtils.getBiometricLabel(true, false, true);
        if (biometric.isAvailable()) {
            row(biometricLabel, () -> {
                if (biometric.isEnrolled()) {
                    biometric.disable();
                    screen.showPopUpMessage(screen.builder, biometricLabel, "La connexion par " + biometricLabel + " est d\u00e9sactiv\u00e9e.");
                } else {
                    screen.showPopUpMessage(screen.builder, biometricLabel, "La connexion par " + biometricLabel + " vous sera propos\u00e9e \u00e0 votre prochaine connexion.");
                }
            });
        }

        // E-mail / SMS activation
        row("Activation e-mail / SMS", () -> screen.showPage(new ActivationPage(screen, null, code)));

        // Beneficiaries
        row("Mes B\u00e9n\u00e9ficiaires", () -> screen.showPage(6));

        row("Mes Assurances", () -> screen.showPage(10));
        row("Simulateur de cr\u00e9dit", () -> screen.showPage(15));
        return panel;
    }

}
