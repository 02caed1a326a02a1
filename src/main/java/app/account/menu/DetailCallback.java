package app.account.menu;

import app.banking.items.CardPage;
import app.details.view.DialogPanel;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

/**
 * Binds the panel, card page and dialog so that, when the event fires, it is passed on unchanged
 * to CardMenuPanel.onPinResend.
 */
final class DetailCallback implements b_2 {
    private final CardMenuPanel controller;
    private final CardPage context;
    private final DialogPanel request;

    private DetailCallback(CardMenuPanel controller, CardPage context, DialogPanel request) {
        this.controller = controller;
        this.context = context;
        this.request = request;
    }

    public static b_2 create(CardMenuPanel controller, CardPage context, DialogPanel request) {
        return new DetailCallback(controller, context, request);
    }

    @Override
    public void r(a_2 event) {
        CardMenuPanel.onPinResend(this.controller, this.context, this.request, event);
    }
}
