package app.account.menu;

import d.c.z.j1.a_2;

/**
 * Receives every action event that its ActionForwarder passes on.
 */
public interface ActionState {
    void actionCommand(a_2 event);
}
