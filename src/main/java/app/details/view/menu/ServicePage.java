package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.DotationState;
import app.client.ServiceDispatcher;
import app.details.view.PasswordField;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.OnlineFlags;
import com.b3g.tools.FormatUtils;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.p;
import d.c.z.s;
import d.c.z.u;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Page 58, the password change asked for at login (status 10), before a gated page while the
 * password status is "11" (the gated code waits in OnlineFlags.pendingPage), and from the
 * services page. The current password and the new one, twice, are typed on the scrambled keypad
 * into PIN fields and sent; once the bank takes the new one, the page that waited opens, or the
 * home page.
 */
public class ServicePage extends Action {

    /** The password change's service id. The app names none for it; this one is added. */
    public static final int PASSWORD_SERVICE = 58;

    private static final String[] LABELS = {"Mot de passe actuel", "Nouveau mot de passe", "Confirmez le nouveau mot de passe"};
    private static final String[] NAMES = {"TxtCurrentPassword", "TxtNewPassword", "TxtConfirmPassword"};

    private final PasswordField[] fields = new PasswordField[3];

    public ServicePage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        final s keypad = new s();
        for (int i = 0; i < 3; i++) {
            fields[i] = new PasswordField();
            final s field = (s) fields[i].createPanel();
            field.S4(NAMES[i]);
            // A touch on a field turns the keypad to it, with its digits scrambled anew.
            field.D(new d.c.z.j1.f_2() {
                public void a(p c) {
                }

                public void b(p c) {
                    screen.buildContainer(keypad, (a1) field.getLead(), "");
                }
            });
            panel.c6(new j0(LABELS[i]));
            panel.c6(field);
            if (i == 0) {
                screen.buildContainer(keypad, (a1) field.getLead(), "");
            }
        }
        panel.c6(keypad);
        h_2 validate = new h_2("VALIDER");
        validate.S4("BtnValidatePassword");
        validate.K6(ev -> send());
        panel.c6(validate);
        return panel;
    }

    /** Two new passwords that differ are refused here; a wrong current one by the bank. */
    private void send() {
        String current = fields[0].getText();
        String password = fields[1].getText();
        if (!password.equals(fields[2].getText())) {
            refuse("Les deux nouveaux mots de passe ne sont pas identiques.");
            return;
        }
        DotationState profile = AppController.notifier.getSession().getProfile();
        Hashtable params = new Hashtable();
        params.put("SESSIONID", profile.sessionId);
        params.put("CLIENT_ID", profile.clientId);
        params.put("OLDPASSWORD", current);
        params.put("NEWPASSWORD", password);
        ServiceRequest request = new ServiceRequest();
        request.setParams(params);
        request.setServiceId(PASSWORD_SERVICE);
        request.setSessionId(profile.sessionId);
        ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) new ServiceDispatcher().send(request);
        if (responses.isEmpty()) {
            screen.showPopUpMessage(screen.builder, "Une erreur est survenue, merci de r\u00e9essayer plus tard.", null);
            return;
        }
        ServiceResponse response = responses.get(0);
        String message = FormatUtils.unescapeUnicodeAccents(response.getStatusLabel());
        if (!response.getStatusCode().equals("000")) {
            refuse(message);
            return;
        }
        profile.passwordStatus = ((Hashtable) response.getParamOut().get(0)).get("PasswordStatus").toString();
        // Asked for at login or by a gated page, the page shows in a dialog of its own.
        for (p c = panel; c != null; c = c.j1()) {
            if (c instanceof u) {
                ((u) c).s8();
            }
        }
        int next = OnlineFlags.pendingPage == 0 ? 1 : OnlineFlags.pendingPage;
        OnlineFlags.pendingPage = 0;
        screen.showPage(next);
        screen.showPopUpMessage(screen.builder, message, null);
    }

    /** A refused change empties the fields, to be typed again. */
    private void refuse(String message) {
        for (PasswordField field : fields) {
            field.clear();
        }
        screen.showPopUpMessage(screen.builder, message, null);
    }
}
