package app.account.menu;

import app.details.view.ActionScreen;
import app.net.ServiceResponse;
import com.b3g.tools.FormatUtils;
import d.c.z.a1;
import d.c.z.j0;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

/**
 * The reply form's send button: the shown subject and the typed text go out as a reply to the
 * message in AppController.notifier.messageId (service 136), and the server's status label is
 * shown.
 */
class ReplyButtonListener implements b_2 {
    private final ReplyDialog dialog;
    private final j0 subjectLabel;
    private final a1 messageArea;

    ReplyButtonListener(ReplyDialog dialog, j0 subjectLabel, a1 messageArea) {
        this.dialog = dialog;
        this.subjectLabel = subjectLabel;
        this.messageArea = messageArea;
    }

    @Override
    public void r(a_2 event) {
        ActionScreen navigator = dialog.navigator;
        dialog.reply.subject = subjectLabel.d6();
        dialog.reply.body = messageArea.z6();
        ServiceResponse response = dialog.reply.replyMessage();
        navigator.showPopUpMessage(navigator.builder, FormatUtils.unescapeUnicodeAccents(response.getStatusLabel()), null);
    }
}
