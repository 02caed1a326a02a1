package app.account.menu;

import d.c.z.b1;
import d.c.z.s;
import d.c.z.u;
import d.c.z.j1.a_2;
import java.util.ArrayList;

/**
 * Page 113. Nothing in the app opens it or shows what it is for, so it shows the empty panel
 * ActionScreen shows for a code without a page. Its listeners (CharCallback, ItemAction,
 * CloseAction, HistoryComparator) are built by nothing; the members they call are kept, and only
 * CloseAction's, which closes its dialog, does anything.
 */
public class ItemHandler extends Action {

    public static class ItemState {
    }

    public ItemHandler(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }

    static void handleItemAction(ItemState state, char key, a_2 event) {
    }

    static void closeDialog(u host, a_2 event) {
        host.s8();
    }

    static void dataChanged(ItemHandler handler, b1 model, ArrayList items, ItemState state, s first, u host, s second, s third, int code, int length) {
    }

    static int compareHistory(d.c.h.b_2 first, d.c.h.b_2 second) {
        return 0;
    }
}
