/*
 * Packages the controller's resetHeaderTabAtts call as a Runnable, made only through the static
 * factory, so it can be queued and run later.
 */
package app.details.view;

final class PageResetTask implements Runnable {
    private final TabController controller;

    private PageResetTask(final TabController controller) {
        this.controller = controller;
    }

    public static Runnable create(TabController controller) {
        return new PageResetTask(controller);
    }

    @Override
    public void run() {
        controller.resetHeaderTabAtts();
    }
}
