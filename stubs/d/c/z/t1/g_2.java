// Framework stand-in: Codename One's UITimer (d.c.z.t1.g_2): runs a Runnable on the EDT after a delay, once or repeatedly.
package d.c.z.t1;

import java.util.*;

public class g_2 {
    private static final Timer TIMER = new Timer("UITimer", true);

    private final Runnable task;
    private TimerTask scheduled;

    public g_2(Runnable task) { this.task = task; }
    protected g_2() { task = null; }

    /** schedule(ms, repeat, form): the runnable runs on the EDT; a pending one-shot counts as work for waitIdle. */
    public synchronized void b(int ms, boolean repeat, d.c.z.a0 a2) {
        cancel();
        d.c.z.v display = d.c.z.v.b0();
        if (!repeat) display.beginBackgroundWork();
        TimerTask tt = new TimerTask() {
            private boolean ended;
            @Override
            public void run() {
                display.m(task);
                if (!repeat) end();
            }
            @Override
            public boolean cancel() {
                boolean r = super.cancel();
                if (!repeat) end();
                return r;
            }
            private synchronized void end() {
                if (!ended) { ended = true; display.endBackgroundWork(); }
            }
        };
        scheduled = tt;
        int delay = Math.max(0, ms);
        if (repeat) TIMER.schedule(tt, delay, Math.max(1, delay));
        else TIMER.schedule(tt, delay);
    }

    public synchronized void cancel() {
        if (scheduled != null) {
            scheduled.cancel();
            scheduled = null;
        }
    }
}
