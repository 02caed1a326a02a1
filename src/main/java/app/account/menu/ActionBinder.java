package app.account.menu;

import app.banking.items.CardPage;
import app.details.view.DialogPanel;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

/**
 * Listener that keeps the request and session fixed at bind time and hands every event to the
 * owner's onCardLimits.
 */
final class ActionBinder implements b_2 {

    private final DialogPanel session;
    private final CardPage request;
    private final CardMenuPanel owner;

    private ActionBinder(CardMenuPanel owner, CardPage request, DialogPanel session) {
        super();
        this.owner = owner;
        this.request = request;
        this.session = session;
    }

    public static b_2 bind(CardMenuPanel owner, CardPage request, DialogPanel session) {
        return new ActionBinder(owner, request, session);
    }

    @Override
    public void r(a_2 event) {
        owner.onCardLimits(request, session, event);
    }
}
