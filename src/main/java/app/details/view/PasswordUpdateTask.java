/*
 * Holds one PasswordField and, when run, calls l() on that field's input. PasswordField's
 * scheduleRefresh creates it through create and hands it to a g_2, so input must already exist
 * when it runs.
 */
package app.details.view;

final class PasswordUpdateTask implements Runnable {
    private final PasswordField owner;

    private PasswordUpdateTask(PasswordField owner) {
        this.owner = owner;
    }

    public static Runnable create(PasswordField owner) {
        return new PasswordUpdateTask(owner);
    }

    @Override
    public void run() {

        owner.input.l();
    }
   
}
