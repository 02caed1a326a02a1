package app.details.view.menu;

import app.account.menu.Action;
import app.account.menu.DotationOperationsPage;
import app.account.menu.OperationDetailPage;
import app.banking.items.CardPage;
import app.banking.items.CardStatusChange;
import app.banking.items.Endowment;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppState;
import com.b3g.tools.StringHelper;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 14, opened by the card menu's "Gérer Dotations" and the side menu's "Mes Dotations" (dotation mode) and by
 * the card menu's "Gérer Cartes" (card management mode), and after a card status change. Dotation mode lists the
 * client's tourist ("300") and e-commerce ("0301") endowments (service 89), each leading to its exchange
 * operations (page 67) and to its prepaid card use (DotationOperationsPage). Card management lists the client's
 * cards as opposition rows (CardPage view 25), each with the status changes it allows (showBlockPopUp).
 */
public class SupportPage extends Action {

    static final String[][] DOTATIONS = {{"300", "touristique"}, {"0301", "E-commerce"}};

    public SupportPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            if (AppController.notifier.dotationMode) {
                for (String[] dotation : DOTATIONS) {
                    addEndowments(dotation[0], dotation[1]);
                }
            } else {
                ArrayList<CardPage> cards = new CardPage().loadCards(AppController.notifier.getSession().getUser().customerFolder, false);
                for (CardPage card : cards) {
                    panel.c6(card.createScreen(screen.builder, screen.imageLoader, 25, card, null, null));
                    // An opposed card can change no more.
                    if (!card.cardStatus.equals("O")) {
                        s actions = new s(new b_2(1));
                        actions.c6(statusButton(card, card.cardStatus.equals("Y") ? 300038 : 300037));
                        actions.c6(statusButton(card, 300039));
                        panel.c6(actions);
                    }
                }
            }
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /** The button of one status change of a card, named after it and the card, e.g. "Blocage 4444000******222". */
    private h_2 statusButton(final CardPage card, final int operation) {
        String label = operation == 300037 ? "Déblocage" : operation == 300038 ? "Blocage" : "Opposition";
        h_2 button = new h_2(label);
        button.S4(label + " " + StringHelper.maskCardNumber(card.cardNumber));
        button.K6(event -> {
            CardStatusChange change = new CardStatusChange();
            change.auxText1 = card.plainCardNumber;
            change.cardNumber = card.cardNumber;
            change.cardOperationStatus = card.cardStatus;
            change.newCardStatus = operation == 300037 ? "Y" : operation == 300038 ? "N" : "O";
            change.auxText2 = "";
            change.auxText7 = card.radicalClient;
            screen.showBlockPopUp(25, change, screen.builder, null, operation);
        });
        return button;
    }

    private void addEndowments(final String dotationCode, String kind) {
        for (final Endowment endowment : new Endowment().fetchEndowments(dotationCode)) {
            j0 title = new j0("Dotation " + kind + " " + endowment.year);
            title.x5("g_lblBlockTitle");
            panel.c6(title);
            if (!endowment.endowmentActivated) {
                panel.c6(new j0("Dotation non activée"));
                continue;
            }
            panel.c6(new j0("Plafond : " + endowment.ceiling + " MAD"));
            panel.c6(new j0("Dotation servie en devises : " + endowment.dotationDevise + " MAD"));
            panel.c6(new j0("Carte prépayée : " + endowment.prepaidCard + " MAD"));
            panel.c6(new j0("Consommation : " + endowment.consumption + " MAD"));
            panel.c6(new j0("Restant : " + endowment.remaining + " MAD"));
            row("Détail des opérations de change (" + kind + ")", () -> {
                AppController.notifier.request = dotationCode;
                screen.showPage(new OperationDetailPage(screen, endowment, 67));
            });
            row(dotationCode.equals("300") ? "Utilisation carte Al Moussafir" : "Utilisation carte E-Shopping", () -> {
                AppState.accountType = dotationCode;
                AppController.notifier.Amount = endowment.prepaidCard;
                screen.showPage(new DotationOperationsPage(screen, endowment, 92));
            });
        }
    }
}
