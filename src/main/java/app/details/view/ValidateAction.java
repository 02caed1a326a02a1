package app.details.view;

import app.banking.items.MailScreen;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.u;

/**
 * VALIDER button of buildConfirmWithAction and createConfirmButton: closes the dialog and hands
 * the item to the page on screen, which sends it (or shows itself again).
 */
class ValidateAction implements b_2 {
    final ActionScreen screen;
    final u host;
    final MailScreen item;
    final int recordId;
    final int contextId;

    ValidateAction(ActionScreen screen, u host, MailScreen item, int recordId, int contextId) {
        this.screen = screen;
        this.host = host;
        this.item = item;
        this.recordId = recordId;
        this.contextId = contextId;
    }

    @Override
    public void r(a_2 e) {
        host.s8();
        screen.getLastPage().confirm(item);
    }
}
