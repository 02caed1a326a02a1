/*
 * Bridges the e_2 callback to a ScreenHost: each f(newX, newY) call is relayed to locationUpdated
 * along with the s bound at creation.
 */
package app.account.menu;

import d.c.z.s;
import d.c.z.j1.e_2;

final class ForwardingListener implements e_2 {
    private final ScreenHost owner;
    private final s screen;

    private ForwardingListener(ScreenHost owner, s screen) {
        this.owner = owner;
        this.screen = screen;
    }

    public static e_2 create(ScreenHost owner, s screen) {
        return new ForwardingListener(owner, screen);
    }

    @Override
    public void f(int newX, int newY) {
        owner.locationUpdated(screen, newX, newY);
    }
}
