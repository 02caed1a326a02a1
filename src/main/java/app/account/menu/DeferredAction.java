/*
 * Wraps a call to HomeDashboard.onResult, with four captured s values, in a Runnable so it can be
 * handed off and run later.
 */
package app.account.menu;

import d.c.z.s;

final class DeferredAction implements Runnable {
    private final HomeDashboard owner;
    private final s screen1;
    private final s screen2;
    private final s screen3;
    private final s screen4;

    private DeferredAction(HomeDashboard owner, s screen1, s screen2, s screen3, s screen4) {
        this.owner = owner;
        this.screen1 = screen1;
        this.screen2 = screen2;
        this.screen3 = screen3;
        this.screen4 = screen4;
    }

    public static Runnable create(HomeDashboard owner, s screen1, s screen2, s screen3, s screen4) {
        return new DeferredAction(owner, screen1, screen2, screen3, screen4);
    }

    @Override
    public void run() {
        // The four values reach onResult in the same order they were given to create.
        owner.onResult(screen1, screen2, screen3, screen4);
    }
}
