// Framework stand-in: Codename One's Display (d.c.z.v): current form, properties, event-dispatch thread, device actions (printed).
package d.c.z;

import java.util.*;
import java.util.function.BooleanSupplier;

public class v {
    private static final v INSTANCE = new v();
    private static volatile boolean initialized;

    private final Object lock = new Object();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final List<d.c.z.j1.b_2> errorHandlers = new ArrayList<>();
    private final Map<String, String> properties = new HashMap<>();
    private Thread edt;
    private volatile String platform = "and";
    private volatile a0 current;
    private int activeEvents;
    private int parkedEvents;
    private int backgroundWork;

    public static v b0() { return INSTANCE; }

    public static boolean B0() { return initialized; }

    public static void init(String platform) {
        synchronized (INSTANCE.lock) {
            if (platform != null) INSTANCE.platform = platform;
            if (initialized) return;
            Thread t = new Thread(INSTANCE::loop, "EDT");
            t.setDaemon(true);
            INSTANCE.edt = t;
            initialized = true;
            t.start();
        }
    }

    public boolean isEdt() { return Thread.currentThread() == edt; }

    public String g0() { return platform; }

    // ---- event dispatch ----

    private void loop() {
        while (true) {
            Runnable r;
            synchronized (lock) {
                while (queue.isEmpty()) {
                    try { lock.wait(); } catch (InterruptedException e) { return; }
                }
                r = queue.poll();
            }
            runEvent(r);
        }
    }

    private void runEvent(Runnable r) {
        synchronized (lock) { activeEvents++; }
        try {
            r.run();
        } catch (Throwable t) {
            handleError(t);
        } finally {
            synchronized (lock) { activeEvents--; lock.notifyAll(); }
        }
    }

    private void handleError(Throwable t) {
        List<d.c.z.j1.b_2> handlers;
        synchronized (lock) { handlers = new ArrayList<>(errorHandlers); }
        if (handlers.isEmpty()) {
            t.printStackTrace();
            return;
        }
        for (d.c.z.j1.b_2 h : handlers) {
            try {
                h.r(new d.c.z.j1.a_2() {
                    @Override
                    public Object f() { return t; }
                });
            } catch (Throwable inner) {
                t.printStackTrace();
                inner.printStackTrace();
            }
        }
    }

    public void e(d.c.z.j1.b_2 handler) {
        synchronized (lock) { errorHandlers.add(handler); }
    }

    public void m(Runnable task) {
        if (task == null) return;
        synchronized (lock) {
            queue.add(task);
            lock.notifyAll();
        }
    }

    public void s0(Runnable task) {
        if (isEdt() || !initialized) {
            task.run();
            return;
        }
        boolean[] done = new boolean[1];
        m(() -> {
            try {
                task.run();
            } finally {
                synchronized (lock) { done[0] = true; lock.notifyAll(); }
            }
        });
        synchronized (lock) {
            while (!done[0]) {
                try { lock.wait(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
            }
        }
    }

    public void s1(Runnable task) {
        if (!isEdt()) {
            task.run();
            return;
        }
        boolean[] done = new boolean[1];
        Throwable[] failure = new Throwable[1];
        beginBackgroundWork();
        Thread t = new Thread(() -> {
            try {
                task.run();
            } catch (Throwable ex) {
                failure[0] = ex;
            } finally {
                endBackgroundWork();
                synchronized (lock) { done[0] = true; lock.notifyAll(); }
            }
        }, "invokeAndBlock");
        t.setDaemon(true);
        t.start();
        pumpUntil(() -> done[0]);
        if (failure[0] instanceof RuntimeException) throw (RuntimeException) failure[0];
        if (failure[0] instanceof Error) throw (Error) failure[0];
        if (failure[0] != null) throw new RuntimeException(failure[0]);
    }

    public void pumpUntil(BooleanSupplier done) {
        if (!isEdt()) {
            while (!done.getAsBoolean()) {
                synchronized (lock) {
                    try { lock.wait(10); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
                }
            }
            return;
        }
        synchronized (lock) { parkedEvents++; }
        try {
            while (!done.getAsBoolean()) {
                Runnable r;
                synchronized (lock) {
                    r = queue.poll();
                    if (r == null) {
                        try { lock.wait(10); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
                        continue;
                    }
                }
                runEvent(r);
            }
        } finally {
            synchronized (lock) { parkedEvents--; lock.notifyAll(); }
        }
    }

    /** Work running off the EDT that the host should wait for (invokeAndBlock, EasyThread, UITimer). */
    public void beginBackgroundWork() {
        synchronized (lock) { backgroundWork++; }
    }

    public void endBackgroundWork() {
        synchronized (lock) { backgroundWork--; lock.notifyAll(); }
    }

    private boolean idleNow() {
        synchronized (lock) {
            if (!queue.isEmpty() || activeEvents > parkedEvents || backgroundWork > 0) return false;
        }
        d.c.n.s net = d.c.n.s.z();
        return net == null || net.isIdle();
    }

    public boolean waitIdle(long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            if (idleNow()) {
                try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return false; }
                if (idleNow()) return true;
            }
            if (System.currentTimeMillis() >= deadline) return false;
            try { Thread.sleep(10); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return false; }
        }
    }

    // ---- forms ----

    public void setCurrent(a0 form) { current = form; }

    public a0 N() { return current; }

    // ---- properties and metrics ----

    public void C1(String key, String value) {
        synchronized (properties) {
            if (value == null) properties.remove(key);
            else properties.put(key, value);
        }
    }

    public String i0(String key, String def) {
        String value;
        synchronized (properties) { value = properties.get(key); }
        // A key that was never set through C1 falls back to the JVM system property of the same
        // name before the default is used, unlike Codename One's Display, which asks the platform
        // port rather than Java system properties.
        if (value == null) value = System.getProperty(key);
        return value != null ? value : def;
    }

    public int T() { return 1080; }

    public int U() { return 1920; }

    /** Millimetres to pixels at 420 dpi. */
    public int t(float mm) { return Math.round(mm * 420f / 25.4f); }

    public void w1(int a0) { }

    public void X0(boolean a0) { }

    public void o1() {  }

    public void P1(s a0) {  }

    // ---- device queries: a phone, not a simulator, not a tablet ----

    public boolean p() { return true; }

    public boolean q() { return true; }

    public boolean P0() { return false; }

    public boolean Q0() { return false; }

    // ---- device actions: no device here, so they are printed ----

    public void B(String url) { System.out.println("[device] open " + url); }

    public void x(String number) { System.out.println("[device] dial " + number); }

    public void u1(String number, String text) { System.out.println("[device] sms " + number + " : " + text); }

    public void t1(String[] recipients, String subject, d.c.q.a_2 message) {
        System.out.println("[device] message to " + Arrays.toString(recipients) + " subject " + subject + " : " + message);
    }

    // openGallery: hands back the file that app.capture.path names (none: cancelled, a null event).
    public void d1(d.c.z.j1.b_2 listener, int type) {
        String path = System.getProperty("app.capture.path");
        System.out.println("[device] open gallery (type " + type + "): " + (path == null ? "nothing picked" : path));
        m(() -> listener.r(path == null ? null : new d.c.z.j1.a_2(path)));
    }

    public void C() {
        System.out.println("[device] exit application");
        com.codename1.impl.android.d_2.exit();
    }
}
