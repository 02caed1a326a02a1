package app.account.menu;

import app.banking.items.DotationState;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.j1.a_2;

/**
 * Handles the events an OperationsCallback forwards, with the state and panels it captured.
 */
public interface DotationCallbackOwner {
    void handleAction(DotationState state, s header, s operations, s body, j0 total, a_2 event);
}
