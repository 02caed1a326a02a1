package app.details.view;

import app.banking.items.ExpressTransfer;
import app.net.ServiceResponse;

/**
 * Defers the static TabController.doUpdate call, with its page index, data and listener fixed when
 * the task is created.
 */
public final class PageUpdateTask implements Runnable {
    private final int pageIndex;
    private final ExpressTransfer data;
    private final ServiceResponse listener;

    private PageUpdateTask(final int pageIndex, final ExpressTransfer data1,
                            final ServiceResponse listener) {
        this.pageIndex = pageIndex;
        this.data = data1;
        this.listener = listener;
    }

    /**
     * The only way to build this task.
     */
    public static Runnable create(final int pageIndex, final ExpressTransfer data,
                                   final ServiceResponse listener) {
        return new PageUpdateTask(pageIndex, data, listener);
    }

    @Override
    public void run() {
        TabController.doUpdate(pageIndex, data, listener);
    }
}
