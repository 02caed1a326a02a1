package app.account.menu;

import app.details.view.menu.ProxyPage;
import d.c.z.s;

/**
 * Page 47 from the card menu's "Renvoi PIN": asks the bank to send the card's PIN again. The app names no
 * service for it, so it is sent under its own id, next to the card operations 300037 to 300039.
 */
public class PinResendAction extends ProxyPage {

    static final int PIN_RESEND_SERVICE = 300043;

    public PinResendAction(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return buildRequest("Renvoi du code PIN", "Voulez-vous recevoir de nouveau le code PIN de cette carte ?", PIN_RESEND_SERVICE);
    }
}
