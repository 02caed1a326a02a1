package app.spinner.ui;

import app.details.view.ActionScreen;

/**
 * The content of page 59. Nothing in the app shows what this page is for, so it is the empty panel
 * ActionScreen shows for a code without a page.
 */
public class ConfirmationPage {
    public d.c.z.s build(ActionScreen screen) {
        return new d.c.z.s();
    }
}
