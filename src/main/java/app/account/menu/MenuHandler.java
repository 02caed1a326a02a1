package app.account.menu;

import d.c.z.s;
import d.c.z.j1.a_2;

/**
 * Handles an action on a menu panel that ListenerBinder bound.
 */
public interface MenuHandler {
    void menuAction(s menu, a_2 event);
}
