package app.details.view.menu;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Page 47, opened by the card menu's "Restituer Cartes" and "Renvoi PIN" buttons for the
 * selected card. No service in the app returns a card or resends a PIN, so it shows the empty
 * panel ActionScreen shows for a code without a page.
 */
public class ProxyPage extends Action {

    public ProxyPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }
}
