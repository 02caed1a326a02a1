package app.account.menu;

import app.banking.items.CardPage;
import app.details.view.DialogPanel;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

/**
 * Binds the panel, card page and dialog so that, when the event fires, it is passed on unchanged
 * to CardMenuPanel.onCardDotations.
 */
final class ReloadCallback implements b_2 {
    private final CardMenuPanel controller;
    private final CardPage context;
    private final DialogPanel request;

    private ReloadCallback(CardMenuPanel controller, CardPage context, DialogPanel request) {
        this.controller = controller;
        this.context = context;
        this.request = request;
    }

    public static b_2 create(CardMenuPanel controller, CardPage context, DialogPanel request) {
        return new ReloadCallback(controller, context, request);
    }

    @Override
    public void r(a_2 event) {
        CardMenuPanel.onCardDotations(this.controller, this.context, this.request, event);
    }
}
