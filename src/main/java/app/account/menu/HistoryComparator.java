/*
 * Shared comparator that casts both arguments and leaves the ordering to
 * ItemHandler.compareHistory; getInstance always returns the same single instance.
 */
package app.account.menu;

import d.c.h.b_2;
import java.util.Comparator;

final class HistoryComparator implements Comparator {
    private static final HistoryComparator INSTANCE = new HistoryComparator();

    private HistoryComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o, Object o1) {
        return ItemHandler.compareHistory((b_2) o, (b_2) o1);
    }
}
