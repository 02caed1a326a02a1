/*
 * build lays out the account choices, the two channel choices, the two address fields and Envoyer.
 * The click listeners and fields it stores are what send reads later. send checks the input,
 * builds an ActivationRequest and shows either pop-up 26 or the server's label.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.Account;
import app.banking.items.ActivationRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.s0;
import d.c.z.m1.b_2;

/**
 * The e-mail/SMS channel activation of page 66 ("Mes Services"): an account, the channel (e-mail,
 * channel "01", or SMS) and its address, sent with service 14; pop-up 26 then recalls the request.
 */
public class ActivationPage extends Action {

    /**
     * Set only by a click on an account's choice, and null until then; send refuses to go on while
     * it is null.
     */
    private Account account;
    private s0 mail;
    /**
     * email starts with the session user's e-mail, and phone starts empty.
     */
    private a1 email, phone;

    public ActivationPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            panel.c6(new j0("Compte : "));
            for (final Account candidate : new Account().reloadAccounts(11)) {
                // Each lambda captures its own candidate, so a click stores exactly the account of
                // that choice.
                choice(candidate.accountNumber, "ActivationAccount").K6(ev -> account = candidate);
            }
            mail = choice("Email", "ActivationChannel");
            mail.r7(true);
            choice("SMS", "ActivationChannel");
            email = field("ActivationEmail", AppController.notifier.getSession().getUser().email);
            phone = field("ActivationPhone", "");
            h_2 send = new h_2("Envoyer");
            send.S4("SendActivation");
            send.K6(ev -> send());
            panel.c6(send);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /**
     * Adds a named text field to panel in the order of the calls and returns it, so send can read
     * it later.
     */
    private a1 field(String name, String text) {
        a1 field = new a1();
        field.S4(name);
        field.l7(text);
        panel.c6(field);
        return field;
    }

    private void send() {
        ActivationRequest request = new ActivationRequest();
        // The same mail.Z6() test picks the channel code and the address that must be filled. For
        // example, with Z6() false and an empty phone field, the message is shown and nothing is
        // sent, whatever the e-mail field holds.
        request.channelId = mail.Z6() ? "01" : "02";
        request.email = email.z6();
        request.phoneNumber = phone.z6();
        if (account == null || (mail.Z6() ? request.email : request.phoneNumber).isEmpty()) {
            screen.showPopUpMessage(screen.builder, "Veuillez choisir un compte et saisir l'adresse", null);
            return;
        }
        // Pop-up 26 shows the RIB and cuts the account number as a RIB.
        request.ribNumber = request.accountNumber = account.rib;
        ServiceResponse response = request.sendRequest(request);
        // Only status "000" opens pop-up 26, with the request passed both as its data and as its
        // last argument.
        if (response.getStatusCode().equals("000")) {
            screen.showInfoPopUp(26, request, screen.builder, request);
        } else {
            screen.showPopUpMessage(screen.builder, response.getStatusLabel(), null);
        }
    }
}
