package app.account.menu;

import app.banking.items.DotationState;
import app.core.ui.Label;
import app.core.ui.Panel;
import app.core.ui.event.ActionEvent;
import app.core.ui.event.ActionListener;

/**
 * Listener that forwards an action event, together with the captured
 * dotation state and components, to its owner.
 */
final class OperationsCallback implements ActionListener {

    private final DotationCallbackOwner owner;
    private final DotationState state;
    private final Panel header;
    private final Panel operations;
    private final Panel body;
    private final Label total;

    /**
     * Private, so instances come only from the factory below.
     */
    private OperationsCallback(final DotationCallbackOwner owner,
                               final DotationState state,
                               final Panel header,
                               final Panel operations,
                               final Panel body,
                               final Label total) {
        this.owner = owner;
        this.state = state;
        this.header = header;
        this.operations = operations;
        this.body = body;
        this.total = total;
    }

    /**
     * Returns the plain ActionListener type, so callers cannot reach the captured fields.
     */
    public static ActionListener of(final DotationCallbackOwner owner,
                                    final DotationState state,
                                    final Panel header,
                                    final Panel operations,
                                    final Panel body,
                                    final Label total) {
        return new OperationsCallback(owner, state, header, operations, body, total);
    }

    @Override
    public void onAction(ActionEvent event) {
        // Every event passes the owner the same captured objects, so each listener stays bound to
        // the state and panels it was created with.
        this.owner.handleAction(this.state, this.header, this.operations, this.body, this.total, event);
    }
}
