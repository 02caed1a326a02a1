/*
 * On a click, calls the dialog's s8 and then builds the screen's page again for its actionCode.
 */
package app.details.view;

import app.banking.items.MailScreen;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.u;

/**
 * VALIDER button of buildValidatePopup: closes the dialog and shows the page again.
 */
class ConfirmListener implements b_2 {
    final ActionScreen screen;
    final u dialog;
    final MailScreen model;
    final int itemIndex;

    ConfirmListener(ActionScreen screen, u dialog, MailScreen model, int itemIndex) {
        this.screen = screen;
        this.dialog = dialog;
        this.model = model;
        this.itemIndex = itemIndex;
    }

    @Override
    public void r(a_2 e) {
        dialog.s8();
        // actionCode is read at click time rather than when the listener was made, so the page
        // shown follows any navigation since then.
        screen.showPage(screen.actionCode);
    }
}
