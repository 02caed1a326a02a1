package app.account.menu;

import d.c.z.s;

/**
 * Told by ForwardingListener of each change, together with the screen the listener was made for.
 */
public interface ScreenHost {
    void locationUpdated(s screen, int x, int y);
}
