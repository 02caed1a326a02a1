package app.account.menu;

import d.c.z.s;
import d.c.z.u;
import d.c.z.t1.f_2;

/**
 * A ledger view whose update runs later through LedgerUpdateTask, with the values fixed when the
 * task was made.
 */
public abstract class LedgerScreen {
    /**
     * The filter an update applies.
     */
    public static class FilterKind {
    }

    protected abstract void update(f_2 detail, s view, u session, s type, FilterKind filter, s actionPanel, s context);

    static void runUpdate(LedgerScreen ledger, f_2 detail, s view, u session, s type, FilterKind filter, s actionPanel, s context) {
        ledger.update(detail, view, session, type, filter, actionPanel, context);
    }
}
