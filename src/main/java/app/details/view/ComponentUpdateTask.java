package app.details.view;

/**
 * Resets the stored owner (lays its form out again) when run.
 */
final class ComponentUpdateTask implements Runnable 
{
    private final MenuPanel owner;

    private ComponentUpdateTask(MenuPanel owner) {
        this.owner = owner;
    }

    public static Runnable create(MenuPanel owner) {
        return new ComponentUpdateTask(owner);
    }

    @Override
    public void run() {
        owner.reset();
    }
}
