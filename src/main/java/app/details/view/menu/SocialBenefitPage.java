package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.CardLimit;
import app.banking.items.CardPage;
import app.banking.items.OperationStatus;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.a1;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Page 143, the card menu's "Gérer Plafonds" for the selected card, and a card's update button (CardPage view
 * 4): the card's limits (CardLimit), each with a field for a new one, and VALIDER, which sends the new limits
 * and shows the page again as the bank then lists them. A limit above the card's daily ceiling of its kind
 * (PlafondRetraitQuotidien, PlafondPayQuotidien, PlafondEcomQuotidien of the card list) is refused before
 * anything is sent. The app names no service for the limits: the page names its own ids.
 */
public class SocialBenefitPage extends Action {

    static final int CARD_LIMITS_SERVICE = 300040;
    static final int CARD_LIMIT_UPDATE_SERVICE = 300041;

    public SocialBenefitPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            final CardPage card = (CardPage) (data != null ? data : AppController.notifier.selectedCard);
            j0 head = new j0(card.productLabel + " " + card.cardNumber);
            head.x5("g_lblBlockTitle");
            panel.c6(head);
            ServiceResponse response = send(CARD_LIMITS_SERVICE, card, new Hashtable());
            card.operations = response.getStatusCode().equals("000")
                    ? CardLimit.parseLimits((Vector) response.getParamOut().get("root")) : new ArrayList<CardLimit>();
            final ArrayList<a1> fields = new ArrayList<a1>();
            for (CardLimit limit : card.operations) {
                Double ceiling = ceiling(card, limit);
                panel.c6(new j0("Plafond " + limit.toDisplay + " : " + FormatUtils.formatAmount(String.valueOf(limit.plafond)) + " MAD"
                        + (ceiling != null ? " (maximum " + FormatUtils.formatAmount(String.valueOf(ceiling)) + " MAD)" : "")));
                a1 field = new a1();
                field.S4(limit.toDisplay);
                field.D4(!limit.isDisabled.equals("true"));
                fields.add(field);
                panel.c6(field);
            }
            if (card.operations.isEmpty()) {
                panel.c6(screen.findPanel("Aucun plafond n'est modifiable pour cette carte"));
            } else {
                row("VALIDER", () -> update(card, fields));
            }
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /** The card's daily ceiling for the limit's kind, null when the bank gave none. */
    private static Double ceiling(CardPage card, CardLimit limit) {
        return limit.limitType.equals("RETRAIT") ? card.dailyWithdrawLimit
                : limit.limitType.equals("PAIEMENT") ? card.dailyPaymentLimit
                : limit.limitType.equals("ECOM") ? card.dailyEcomLimit : null;
    }

    private void update(CardPage card, ArrayList<a1> fields) {
        for (int i = 0; i < fields.size(); i++) {
            String text = fields.get(i).z6().trim();
            Double ceiling = ceiling(card, card.operations.get(i));
            double value = FormatUtils.parseDoubleOrZero(text);
            if (text.length() > 0 && (value <= 0 || (ceiling != null && value > ceiling))) {
                screen.showPopUpMessage(screen.builder, "Le plafond " + card.operations.get(i).toDisplay + " doit \u00eatre un montant positif"
                        + (ceiling != null ? " d'au plus " + FormatUtils.formatAmount(String.valueOf(ceiling)) + " MAD" : ""), null);
                return;
            }
        }
        String message = "";
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).z6().trim().length() == 0) continue;
            Hashtable params = new Hashtable();
            params.put("PLAFONDTYPE", card.operations.get(i).limitType);
            params.put("PLAFOND", String.valueOf(FormatUtils.parseDoubleOrZero(fields.get(i).z6().trim())));
            ServiceResponse response = send(CARD_LIMIT_UPDATE_SERVICE, card, params);
            ArrayList<OperationStatus> status = new OperationStatus().parseStatusList(response);
            message = status.size() > 0 ? status.get(0).statusLabel : response.getStatusLabel();
        }
        if (message.length() > 0) {
            screen.showPopUpMessage(screen.builder, FormatUtils.unescapeUnicodeAccents(message), null);
        }
        AppController.notifier.selectedCard = card;
        screen.showPage(143);
    }

    private static ServiceResponse send(int serviceId, CardPage card, Hashtable params) {
        params.put("SESSIONID", AppController.notifier.getData().getSession().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getData().getSession().clientId);
        params.put("CARDNUMBER", card.plainCardNumber);
        return new ServiceDispatcher().sendFirst(serviceId, AppController.notifier.getData().getSession().sessionId, params);
    }
}
