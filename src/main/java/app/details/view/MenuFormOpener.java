/*
 * Wraps a MenuFormRunnable for itself in a new g_2, then calls b with 300, false and the panel's
 * context.
 */
package app.details.view;

import d.c.z.t1.g_2;

class MenuFormOpener implements Runnable {
    final MenuListener listener;
    
    MenuFormOpener(MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new g_2(MenuFormRunnable.create(this)).b(300, false, listener.panel.context);
    }

}
