package app.account.menu;

import d.c.z.s;

/**
 * A cheque list that is told, through ProgressCallbackAdapter, when the data of its container
 * changes.
 */
public abstract class ChequeView {
    protected abstract void dataChanged(s container, int type, int index);

    static void notifyDataChanged(ChequeView view, s container, int type, int index) {
        view.dataChanged(container, type, index);
    }
}
