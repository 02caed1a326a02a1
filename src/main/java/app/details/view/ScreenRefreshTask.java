/*
 * Wraps a ScreenRefreshRunnable for itself in a new g_2, then calls b with 120, false and the
 * panel's context.
 */
package app.details.view;

import d.c.z.t1.g_2;

class ScreenRefreshTask implements Runnable {
    final RefreshListener listener;
    
    ScreenRefreshTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new g_2(ScreenRefreshRunnable.create(this)).b(120, false, listener.panel.context);
    }

}
