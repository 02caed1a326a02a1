package app.details.view;

/**
 * Run when going back reaches the home page: home is built and shown again.
 */
class GoHomeTask implements Runnable {
    final ActionScreen screen;

    GoHomeTask(ActionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.showPage(1);
    }
}
