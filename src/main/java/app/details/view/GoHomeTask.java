package app.details.view;

/**
 * Run when going back reaches the home page: home is built and shown again, alone in the history as
 * after login, so a back on home changes nothing. goBack has already
 * done what leaving the page does (the simulator's submission), so the page left is no longer
 * the current one.
 */
class GoHomeTask implements Runnable {
    final ActionScreen screen;

    GoHomeTask(ActionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.actionCode = 1;
        screen.showPage(1);
        screen.history.subList(0, screen.history.size() - 1).clear();
    }
}
