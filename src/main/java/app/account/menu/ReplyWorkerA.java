package app.account.menu;

import app.banking.items.DotationState;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.j1.a_2;

/**
 * Handles the button events that SubmitAction forwards, with the values it captured.
 */
public abstract class ReplyWorkerA {
    protected abstract void submit(DotationState state, String code, s first, s second, s third, j0 label, a_2 event);

    static void runSubmit(ReplyWorkerA worker, DotationState state, String code, s first, s second, s third, j0 label, a_2 event) {
        worker.submit(state, code, first, second, third, label, event);
    }
}
