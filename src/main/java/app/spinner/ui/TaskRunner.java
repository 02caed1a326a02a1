/*
 * Wraps one TaskScheduler.Task as a Runnable; running it passes that task to
 * TaskScheduler.Task.run.
 */
package app.spinner.ui;

final class TaskRunner implements Runnable {
    private final TaskScheduler.Task task;

    private TaskRunner(TaskScheduler.Task task) {
        this.task = task;
    }

    public static Runnable create(TaskScheduler.Task task) {
        return new TaskRunner(task);
    }

    @Override
    public void run() {
        TaskScheduler.Task.run(this.task);
    }
}
