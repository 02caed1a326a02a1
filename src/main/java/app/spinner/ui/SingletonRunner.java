/*
 * One shared Runnable whose run calls RequestController.run; getInstance always returns that same
 * object.
 */
package app.spinner.ui;

final class SingletonRunner implements Runnable {
    private static final SingletonRunner INSTANCE = new SingletonRunner();

    private SingletonRunner() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        RequestController.run();
    }
}
