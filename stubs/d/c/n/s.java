// Framework stand-in: Codename One's NetworkManager (d.c.n.s): one network thread running queued requests in order, error listeners.
package d.c.n;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class s {
    private static final s INSTANCE = new s();
    private final LinkedBlockingQueue<f_2> queue = new LinkedBlockingQueue<>();
    private final List<d.c.z.j1.b_2> errorListeners = new CopyOnWriteArrayList<>();
    private int pending;
    private Thread thread;

    // addErrorListener
    public void o(d.c.z.j1.b_2 listener) { errorListeners.add(listener); }

    // addToQueue
    public void r(f_2 request) {
        synchronized (this) {
            pending++;
            if (thread == null) {
                // The first queued request starts this one daemon thread, so it never keeps the
                // JVM running. In Codename One, NetworkManager's threads are started by the
                // framework at startup.
                thread = new Thread(this::run, "network-thread");
                thread.setDaemon(true);
                thread.start();
            }
        }
        queue.add(request);
    }

    // addToQueueAndWait: on the EDT other events keep running meanwhile.
    public void t(f_2 request) {
        r(request);
        if (d.c.z.v.b0().isEdt()) {
            d.c.z.v.b0().pumpUntil(request::isComplete);
        } else {
            try {
                request.awaitComplete();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // getInstance
    public static s z() { return INSTANCE; }

    public synchronized boolean isIdle() { return pending == 0; }

    private void run() {
        while (true) {
            f_2 req;
            try {
                req = queue.take();
            } catch (InterruptedException e) {
                // Interrupts are ignored and the loop never ends; this stub has no way to stop the
                // thread.
                continue;
            }
            try {
                req.perform();
            } catch (Throwable t) {
                p.b(t);
            } finally {
                try {
                    req.finish();
                } finally {
                    synchronized (this) { pending--; }
                }
            }
        }
    }

    // Fires the error listeners (on the EDT when it runs) with an event whose source is the request; true when one consumed it.
    boolean fireError(f_2 req) {
        if (errorListeners.isEmpty()) return false;
        final NetworkEvent ev = new NetworkEvent(req);
        Runnable fire = () -> {
            for (d.c.z.j1.b_2 l : errorListeners) {
                if (ev.consumed) break;
                l.r(ev);
            }
        };
        if (d.c.z.v.B0() && !d.c.z.v.b0().isEdt()) {
            d.c.z.v.b0().s0(fire);
        } else {
            fire.run();
        }
        return ev.consumed;
    }

    private static class NetworkEvent extends d.c.z.j1.a_2 {
        private volatile boolean consumed;

        NetworkEvent(f_2 request) {
            super(request);
        }

        @Override
        public void a() {
            super.a();
            consumed = true;
        }
    }
}
