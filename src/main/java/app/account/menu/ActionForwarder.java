/*
 * Adapts an ActionState to the b_2 callback interface by passing each event given to r straight to
 * the holder's actionCommand method.
 */
package app.account.menu;

import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

final class ActionForwarder implements b_2 {
    private final ActionState holder;

    private ActionForwarder(ActionState holder) {
        this.holder = holder;
    }

    public static b_2 create(ActionState state) {
        return new ActionForwarder(state);
    }

    @Override
    public void r(a_2 event) {
        holder.actionCommand(event);
    }
}
