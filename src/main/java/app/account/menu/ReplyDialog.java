/*
 * Reply screen. The constructor keeps the target screen, the mail data and the type code. build
 * assembles a panel whose send button gets a ReplyButtonListener bound to this dialog, the subject
 * label and the message area.
 */
package app.account.menu;

import app.banking.items.MailMessage;
import app.banking.items.MailScreen;
import app.details.view.ActionScreen;
import com.b3g.cih.online.AppController;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.d_2;
import d.c.z.t1.f_2;

public class ReplyDialog extends Action {
	f_2 locator = new f_2();

	MailMessage reply = new MailMessage();
	public ActionScreen navigator;

	/**
	 * A non-null argument of the wrong type makes these casts throw ClassCastException.
	 */
	public ReplyDialog(Object screen, Object mail,
			int type) {
		navigator = (ActionScreen) screen;
		this.data = (MailScreen) mail;
		this.code = type;
	}

	// Builds the reply form from the "MsgReply" container of the theme resource
	@Override
	public s build() {
		this.panel = new s(new d_2(1, 1));

		this.panel.P7(true);
		this.panel.k5(false);

		s container = locator.s("/cihv3", "MsgReply");

		j0 objectLabel = (j0) locator.w("ObjLbl", container);

		a1 messageArea = (a1) locator.w("MessageArea",
				container);
		// build needs AppController.notifier.currentMessage to be set, since a null anywhere in
		// that chain throws NullPointerException.
		objectLabel.C6(AppController.notifier.currentMessage.subject);

		h_2 sendButton = (h_2) locator.w("Button1", container);
		sendButton.K6(new ReplyButtonListener(this, objectLabel,
				messageArea));
		this.panel.X5(container);
		return this.panel;
	}
}
