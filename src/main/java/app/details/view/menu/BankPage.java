package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.MessagePage;
import d.c.z.b1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.v;
import d.c.z.m1.b_2;

/**
 * Page 18, the home page's "Avis" button: the client writes a notice and sends it (service 47);
 * the server's answer is shown in a pop-up. An empty notice is not sent.
 */
public class BankPage extends Action {

    public BankPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        final b1 message = new b1();
        message.Z7(5);
        message.S4("TxtAvis");
        h_2 send = new h_2("ENVOYER");
        send.K6(event -> {
            if (message.z6().trim().isEmpty()) {
                screen.showPopUpMessage(screen.builder, "Merci de saisir votre avis.", null);
                return;
            }
            String answer = new MessagePage().sendNotice(message.z6(), v.b0().g0(), v.b0().i0("AppVersion", "3.4"));
            screen.showPopUpMessage(screen.builder, answer, null);
        });
        panel.c6(new j0("Votre avis"));
        panel.c6(message);
        panel.c6(send);
        return panel;
    }
}
