// Framework stand-in: Codename One's EasyThread (d.c.a0.h_2): a named worker thread that runs tasks in order.
package d.c.a0;

import java.util.concurrent.*;

public class h_2 {
    private final ThreadPoolExecutor worker;

    private h_2(String name) {
        worker = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
        // Unlike Codename One's EasyThread, whose thread lives until kill(), this worker ends
        // after one idle second, and the next task starts a new one.
        worker.allowCoreThreadTimeOut(true);
    }

    public static h_2 k(String name) { return new h_2(name); }

    public void j(Runnable task) {
        d.c.z.v display = d.c.z.v.b0();
        display.beginBackgroundWork();
        worker.execute(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                display.endBackgroundWork();
            }
        });
    }

    public <T> T i(RunnableWithResult<T> task) {
        d.c.z.v display = d.c.z.v.b0();
        display.beginBackgroundWork();
        Future<T> f = worker.submit(() -> {
            try {
                return task.run();
            } finally {
                display.endBackgroundWork();
            }
        });
        if (display.isEdt()) display.pumpUntil(f::isDone);
        try {
            return f.get();
        } catch (ExecutionException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
