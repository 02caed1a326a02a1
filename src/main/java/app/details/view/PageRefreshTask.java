/*
 * Wraps the controller's refreshListInteral call as a Runnable, capturing the model and page index
 * at creation so the refresh can be handed off and run later with those exact values.
 */
package app.details.view;

import app.banking.items.MailScreen;

final class PageRefreshTask implements Runnable {
    private final TabController controller;
    private final MailScreen model;
    private final int pageIndex;

    private PageRefreshTask(final TabController controller, final MailScreen model,
                             int pageIndex) {
        this.controller = controller;
        this.model = model;
        this.pageIndex = pageIndex;
    }

    /**
     * Returns the Runnable type and keeps the constructor private, so callers get instances only
     * here.
     */
    public static Runnable create(TabController controller, MailScreen model, int pageIndex) {
        return new PageRefreshTask(controller, model, pageIndex);
    }

    @Override
    public void run() {
        controller.refreshListInteral(model, pageIndex);
    }
}
