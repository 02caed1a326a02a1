package app.account.menu;

import app.banking.items.DotationState;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.j1.a_2;

/**
 * Handles the button events that SendAction forwards, with the values it captured.
 */
public abstract class ReplyWorkerD {
    protected abstract void send(DotationState state, s first, s second, s third, j0 label, a_2 event);

    static void runSend(ReplyWorkerD worker, DotationState state, s first, s second, s third, j0 label, a_2 event) {
        worker.send(state, first, second, third, label, event);
    }
}
