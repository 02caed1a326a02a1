package app.banking.view.menu;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Page 141, a card's detail button (CardPage view 4): the card's full page (CardPage view 5).
 */
public class CardDetailAction extends Action {

    public CardDetailAction(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return data.createScreen(screen.builder, screen.imageLoader, 5, null, null, null);
    }
}
