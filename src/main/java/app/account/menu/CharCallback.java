/*
 * Captures an item state and a key character so that, when r is called, the event is forwarded
 * with both to ItemHandler.handleItemAction.
 */
package app.account.menu;

import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

final class CharCallback implements b_2 {
    private final ItemHandler.ItemState table;
    private final char key;

    private CharCallback(ItemHandler.ItemState table, char key) {
        this.table = table;
        this.key = key;
    }

    public static b_2 create(ItemHandler.ItemState table, char key) {
        return new CharCallback(table, key);
    }

    @Override
    public void r(a_2 event) {
        ItemHandler.handleItemAction(this.table, this.key, event);
    }
}
