package app.details.view.menu;

import app.account.menu.Action;
import app.account.menu.DotationOperationsPage;
import app.account.menu.OperationDetailPage;
import app.banking.items.CardPage;
import app.banking.items.Endowment;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppState;
import d.c.z.h_2;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 14, opened for the selected card by the card menu's "Gérer Dotations" (dotation mode) and
 * "Gérer Cartes" (card management mode), and after a card status change. Dotation mode lists the
 * card's endowments (service 89), each leading to its exchange operations (page 67) and to its
 * prepaid card use (DotationOperationsPage); the card's product code is the dotation code. Card
 * management lists the client's cards as opposition rows (CardPage view 25).
 */
public class SupportPage extends Action {

    public SupportPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            final CardPage card = (CardPage) AppController.notifier.selectedCard;
            if (AppController.notifier.dotationMode) {
                ArrayList<Endowment> endowments = new Endowment().fetchEndowments(card.productCode);
                for (final Endowment endowment : endowments) {
                    h_2 exchange = new h_2("Dotation " + endowment.year + " : " + endowment.dotationDevise + " MAD");
                    exchange.K6(event -> {
                        AppController.notifier.request = card.productCode;
                        screen.showPage(new OperationDetailPage(screen, endowment, 67));
                    });
                    h_2 prepaid = new h_2("Carte prépayée : " + endowment.prepaidCard + " MAD");
                    prepaid.K6(event -> {
                        AppState.accountType = card.productCode;
                        AppController.notifier.Amount = endowment.prepaidCard;
                        screen.showPage(new DotationOperationsPage(screen, endowment, 92));
                    });
                    panel.c6(exchange);
                    panel.c6(prepaid);
                }
                if (endowments.size() == 0) {
                    panel.c6(screen.findPanel("Vous n'avez aucune dotation"));
                }
            } else {
                ArrayList cards = new CardPage().loadCards(AppController.notifier.getSession().getUser().customerFolder, true);
                screen.fillItems(panel, cards, AppController.notifier.getLocaleCode(), 25, card);
            }
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
