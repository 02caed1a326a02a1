package app.spinner.ui;

/**
 * Holds the tasks TaskRunner runs.
 */
public class TaskScheduler {
    /**
     * One piece of work; TaskRunner runs its execute each time it is run.
     */
    public abstract static class Task {
        protected abstract void execute();

        static void run(Task task) {
            task.execute();
        }
    }
}
