package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.CardPage;
import com.b3g.cih.online.AppController;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 143, the card menu's "Gérer Plafonds" for the selected card, and a card's update button
 * (CardPage view 4): the card's daily limits. No service in the app changes them.
 */
public class SocialBenefitPage extends Action {

    public SocialBenefitPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        CardPage card = (CardPage) (data != null ? data : AppController.notifier.selectedCard);
        panel.c6(new j0(card.productLabel + " " + card.cardNumber));
        panel.c6(new j0("Plafond retrait : " + card.dailyWithdrawLimit + " MAD"));
        panel.c6(new j0("Plafond paiement : " + card.dailyPaymentLimit + " MAD"));
        panel.c6(new j0("Plafond e-commerce : " + card.dailyEcomLimit + " MAD"));
        return panel;
    }
}
