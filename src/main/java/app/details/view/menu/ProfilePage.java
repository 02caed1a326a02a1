package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.CardPage;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 4, opened by a tap on a card of the home page, which selects the card first: the card's detail row
 * (CardPage view 4: product, number, expiry, status), whose detail button opens the card's full page (141) and
 * whose update button its limits (143). The card is taken as the bank lists it now: the home page may show it
 * from the device's cache, which keeps only its number, label and picture.
 */
public class ProfilePage extends Action {

    public ProfilePage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            CardPage card = (CardPage) AppController.notifier.selectedCard;
            for (CardPage listed : new CardPage().loadCards(AppController.notifier.getSession().getUser().customerFolder, false)) {
                if (listed.cardNumber.equals(card.cardNumber)) card = listed;
            }
            AppController.notifier.selectedCard = card;
            panel.c6(card.createScreen(screen.builder, screen.imageLoader, 4, null, null, null));
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
