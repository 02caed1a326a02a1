/*
 * Next step in the menu chain: when run, it reaches the panel through the opener and its listener,
 * then calls builder.x0 with "MenuV2Form" and null.
 */
package app.details.view;

final class MenuFormRunnable implements Runnable {
    private final MenuFormOpener menuTask;

    private MenuFormRunnable(MenuFormOpener menuTask) {
        this.menuTask = menuTask;
    }

    public static Runnable create(MenuFormOpener menuTask) {
        return new MenuFormRunnable(menuTask);
    }

    @Override
    public void run() {
        menuTask.listener.panel.builder.x0("MenuV2Form", null);
    }
}
