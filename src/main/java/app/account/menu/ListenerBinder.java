package app.account.menu;

import d.c.z.s;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

/**
 * Captures the menu panel once at bind time; each event is passed with it to the owner's
 * menuAction.
 */
final class ListenerBinder implements b_2 {

    private final MenuHandler owner;
    private final s menu;

    private ListenerBinder(MenuHandler owner, s menu) {
        super();
        this.owner = owner;
        this.menu = menu;
    }

    public static b_2 bind(MenuHandler owner, s menu) {
        return new ListenerBinder(owner, menu);
    }

    @Override
    public void r(a_2 event) {
        owner.menuAction(menu, event);
    }
}
