package app.details.view;

/**
 * Calls MenuPanel.access$800 with the stored owner when run.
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
        MenuPanel.access$800( owner );
    }
}
