// Framework stand-in: Codename One's RunnableWithResultSync (d.c.a0.RunnableWithResult): a task that returns a value.
package d.c.a0;

public interface RunnableWithResult<T> {
    T run();
}
