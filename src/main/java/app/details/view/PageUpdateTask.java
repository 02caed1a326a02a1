package app.details.view;

import app.banking.items.ExpressTransfer;
import app.net.ServiceResponse;

/**
 * Defers the static TabController.doUpdate call, with its page index, data and response fixed when
 * the task is created.
 */
public final class PageUpdateTask implements Runnable {
    private final int pageIndex;
    private final ExpressTransfer data;
    private final ServiceResponse response;

    private PageUpdateTask(final int pageIndex, final ExpressTransfer data,
                            final ServiceResponse response) {
        this.pageIndex = pageIndex;
        this.data = data;
        this.response = response;
    }

    /**
     * The only way to build this task.
     */
    public static Runnable create(final int pageIndex, final ExpressTransfer data,
                                   final ServiceResponse response) {
        return new PageUpdateTask(pageIndex, data, response);
    }

    @Override
    public void run() {
        TabController.doUpdate(pageIndex, data, response);
    }
}
