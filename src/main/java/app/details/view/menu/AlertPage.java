package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.MailMessage;
import com.b3g.cih.online.AppController;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import d.c.z.t1.f_2;

/**
 * Page 95, a message thread opened from the inbox off iOS (where a dialog shows it): the current
 * message's subject, date and text without its tags, and "RepondreBtn", which opens the reply
 * (page 97). Page 98 (DocumentPage) shows a message the same way in the other layout.
 */
public class AlertPage extends Action {

    protected String layout = "MessagerieReponse";

    public AlertPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            f_2 locator = new f_2();
            s message = locator.s("/cihv3", layout);
            MailMessage mail = AppController.notifier.currentMessage;
            d.c.z.f_2 text = new d.c.z.f_2();
            text.t8(d.c.a0.n.a(mail.body, "\\<.*?\\>", ""), "");
            ((s) locator.w("MessageCnt", message)).X5(text);
            ((j0) locator.w("ObjetLbl", message)).C6(mail.subject);
            ((j0) locator.w("MessageDate", message)).C6(mail.date);
            h_2 reply = (h_2) locator.w("RepondreBtn", message);
            if (reply != null) {
                reply.K6(event -> {
                    AppController.notifier.sending = true;
                    screen.showPage(97);
                });
            }
            panel.c6(message);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
