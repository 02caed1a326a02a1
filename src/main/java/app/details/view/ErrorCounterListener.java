package app.details.view;

import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

/**
 * Retry button of the "ErrorCnt" panel: shows the current page again.
 */
class ErrorCounterListener implements b_2 {
    final ActionScreen screen;

    ErrorCounterListener(ActionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void r(a_2 e) {
        screen.showPage(screen.actionCode);
    }
}
