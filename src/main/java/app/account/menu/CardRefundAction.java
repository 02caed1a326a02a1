package app.account.menu;

import app.details.view.menu.ProxyPage;
import d.c.z.s;

/**
 * Page 47 from the card menu's "Restituer Cartes": asks to return the card to the bank. The app names no
 * service for it, so it is sent under its own id, next to the card operations 300037 to 300039.
 */
public class CardRefundAction extends ProxyPage {

    static final int CARD_RETURN_SERVICE = 300042;

    public CardRefundAction(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return buildRequest("Restitution de carte", "Voulez-vous restituer cette carte ?", CARD_RETURN_SERVICE);
    }
}
