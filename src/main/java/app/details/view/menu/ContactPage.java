package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.AgencyContact;
import app.banking.items.MailMessage;
import app.banking.items.MessagePage;
import com.b3g.cih.online.AppController;
import d.c.z.a1;
import d.c.z.b1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.v;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 107, the side menu's "Ma Relation Banque": the client's advisor and agency (service 48) with
 * their call, e-mail and SMS buttons, a message to the advisor (service 49), and the secure messages:
 * the number of new ones (137), the received messages (131) or the sent ones (133), whose rows open a
 * received message's thread (132, page 95, where it is answered) or a sent message (135, page 98), and
 * a new message (134). The server's answer to a message is shown in a pop-up.
 */
public class ContactPage extends Action {

    private final s list = new s(new b_2(2));
    private final j0 count = new j0();

    public ContactPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            panel.c6(AgencyContact.fetchAgency().createScreen(screen.builder, screen.imageLoader, code, null, null, null));
            panel.c6(new j0("Écrire à mon conseiller"));
            final b1 note = new b1();
            note.S4("MessageConseiller");
            panel.c6(note);
            h_2 toAdvisor = new h_2("ENVOYER AU CONSEILLER");
            toAdvisor.K6(event -> {
                String answer = new MessagePage().sendMessage("Contact conseiller", note.z6(), v.b0().g0(),
                        v.b0().i0("AppVersion", "3.4"), "123456");
                showBox();
                screen.showPopUpMessage(screen.builder, answer, null);
            });
            panel.c6(toAdvisor);

            panel.c6(new j0("Messagerie"));
            panel.c6(count);
            s boxes = new s(b_2.q());
            boxes.c6(boxButton("Messages reçus", true));
            boxes.c6(boxButton("Messages envoyés", false));
            panel.c6(boxes);
            panel.c6(list);
            AppController.notifier.replying = true;
            showBox();

            panel.c6(new j0("Nouveau message"));
            final a1 subject = new a1();
            subject.S4("Objet");
            final b1 body = new b1();
            body.S4("Message");
            h_2 send = new h_2("ENVOYER");
            send.K6(event -> {
                MailMessage mail = new MailMessage();
                mail.subject = subject.z6();
                mail.body = body.z6();
                String answer = mail.sendMessage().getStatusLabel();
                showBox();
                screen.showPopUpMessage(screen.builder, answer, null);
            });
            panel.c6(subject);
            panel.c6(body);
            panel.c6(send);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /** Received messages (a row opens the thread, which can be answered) or sent ones. */
    private h_2 boxButton(String label, final boolean received) {
        h_2 button = new h_2(label);
        button.K6(event -> {
            AppController.notifier.replying = received;
            showBox();
        });
        return button;
    }

    private void showBox() {
        MailMessage caller = new MailMessage();
        ArrayList<MailMessage> mails = AppController.notifier.replying ? caller.fetchInboxList()
                : caller.parseMessageList(caller.fetchSummary());
        count.C6("Nouveaux messages : " + caller.fetchNewCount());
        list.o7();
        for (MailMessage mail : mails) {
            list.c6(mail.createScreen(screen.builder, screen.imageLoader, code, null, null, null));
        }
        if (mails.isEmpty()) {
            list.c6(new j0("Aucun message"));
        }
        list.H6();
    }
}
