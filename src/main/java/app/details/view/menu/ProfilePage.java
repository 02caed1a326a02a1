package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.CardPage;
import com.b3g.cih.online.AppController;
import d.c.z.s;

/**
 * Page 4, opened by a tap on a card of the home page, which selects the card first: the card's full
 * page (CardPage view 5).
 */
public class ProfilePage extends Action {

    public ProfilePage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return ((CardPage) AppController.notifier.selectedCard).createScreen(screen.builder, screen.imageLoader, 5, null, null, null);
    }
}
