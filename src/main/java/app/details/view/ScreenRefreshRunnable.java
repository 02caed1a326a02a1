/*
 * Last step in the refresh chain: when run, it reaches the panel through the task and its
 * listener, then calls refreshScreen(104).
 */
package app.details.view;

final class ScreenRefreshRunnable implements Runnable {
    private final ScreenRefreshTask task;

    private ScreenRefreshRunnable(ScreenRefreshTask task) {
        this.task = task;
    }

    public static Runnable create(ScreenRefreshTask task) {
        return new ScreenRefreshRunnable(task);
    }

    @Override
    public void run() {
        task.listener.panel.refreshScreen(104);
    }
}
