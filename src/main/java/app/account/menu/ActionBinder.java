package app.account.menu;

import app.banking.items.CardPage;
import app.details.view.DialogPanel;
import app.ui.widgets.events.ActionEvent;
import app.ui.widgets.events.ActionListener;

/**
 * Listener that keeps the request and session fixed at bind time and hands every event to the
 * owner's lambda$createMenu$0.
 */
final class ActionBinder implements ActionListener {

    private final DialogPanel session;
    private final CardPage request;
    private final CardMenuPanel owner;

    private ActionBinder(CardMenuPanel owner, CardPage request, DialogPanel session) {
        super();
        this.owner = owner;
        this.request = request;
        this.session = session;
    }

    public static ActionListener bind(CardMenuPanel owner, CardPage request, DialogPanel session) {
        return new ActionBinder(owner, request, session);
    }

    @Override
    public void accept(ActionEvent event) {
        owner.lambda$createMenu$0(request, session, event);
    }
}
