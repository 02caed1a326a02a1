/*
 * Holds a DotationState, three s components and a j0 component, and passes them back to a
 * DotationCallbackOwner when an event arrives. The constructor is private, so the static of
 * factory is the only way to create one. Each call to r gives owner.handleAction the six captured
 * values in a fixed order, with the event last.
 */
package app.account.menu;

import app.banking.items.DotationState;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

/**
 * Listener that forwards an action event, together with the captured
 * dotation state and components, to its owner.
 */
final class OperationsCallback implements b_2 {

    private final DotationCallbackOwner owner;
    private final DotationState state;
    private final s header;
    private final s operations;
    private final s body;
    private final j0 total;

    private OperationsCallback(final DotationCallbackOwner owner,
                               final DotationState state,
                               final s header,
                               final s operations,
                               final s body,
                               final j0 total) {
        this.owner = owner;
        this.state = state;
        this.header = header;
        this.operations = operations;
        this.body = body;
        this.total = total;
    }

    /**
     * The return type is the b_2 interface, so callers never depend on this final class.
     */
    public static b_2 of(final DotationCallbackOwner owner,
                                    final DotationState state,
                                    final s header,
                                    final s operations,
                                    final s body,
                                    final j0 total) {
        return new OperationsCallback(owner, state, header, operations, body, total);
    }

    @Override
    public void r(a_2 event) {
        // Every event reuses the same captured references, and nothing is reset between calls.
        this.owner.handleAction(this.state, this.header, this.operations, this.body, this.total, event);
    }
}
