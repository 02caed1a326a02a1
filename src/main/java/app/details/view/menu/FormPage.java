package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.ChequeImageItem;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 61, opened by the cheque image pop-up once an e-mail address is given: the client types
 * the password that confirms the sending, and "VALIDER" shows the image detail pop-up 64, whose
 * "VALIDER" sends the cheque image to that address (service 64, or 66 for channel "0"); the
 * server's answer is shown in a pop-up.
 */
public class FormPage extends Action {

    public FormPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        final ChequeImageItem cheque = (ChequeImageItem) data;
        final a1 pass = new a1();
        pass.S4("TxtPassId");
        pass.a7(65536);
        h_2 validate = new h_2("VALIDER");
        validate.K6(event -> screen.showImageDetailPopup(64, cheque, screen.builder, cheque, 0, pass.z6()));
        panel.c6(new j0("Envoi d'image chèque : " + cheque.email));
        panel.c6(new j0("Mot de passe"));
        panel.c6(pass);
        panel.c6(validate);
        return panel;
    }
}
