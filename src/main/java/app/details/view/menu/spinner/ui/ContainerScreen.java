package app.details.view.menu.spinner.ui;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Code 57 of the login form: the container ActionScreen.openContainerScreen hands over (the login
 * form's tabs) as panel. Without one it is the empty panel ActionScreen shows for a code without a
 * page.
 */
public class ContainerScreen extends Action {

    public ContainerScreen(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return panel != null ? panel : new s();
    }
}
