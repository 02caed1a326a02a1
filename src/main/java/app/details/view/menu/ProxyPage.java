package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.CardPage;
import app.banking.items.OperationStatus;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import com.b3g.tools.StringHelper;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Page 47: a request about one card, sent when confirmed, its reply shown. The card menu opens it as
 * CardRefundAction ("Restituer Cartes") or PinResendAction ("Renvoi PIN") for its card; showPage(47) names no
 * request, so it shows the empty panel ActionScreen shows for a code without a page.
 */
public class ProxyPage extends Action {

    public ProxyPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }

    /** The card, the question and a VALIDER row that sends the request under serviceId. */
    protected s buildRequest(String title, String question, final int serviceId) {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        final CardPage card = (CardPage) data;
        j0 head = new j0(title);
        head.x5("g_lblBlockTitle");
        panel.c6(head);
        panel.c6(new j0(card.productLabel));
        panel.c6(new j0(StringHelper.maskCardNumber(card.cardNumber)));
        panel.c6(new j0(question));
        row("VALIDER", () -> send(card, serviceId));
        return panel;
    }

    private void send(CardPage card, int serviceId) {
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.notifier.getData().getSession().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getData().getSession().clientId);
        params.put("CARDNUMBER", card.plainCardNumber);
        params.put("CLIENTCARDHOLDER", card.radicalClient);
        ServiceResponse response = new ServiceDispatcher().sendFirst(serviceId, AppController.notifier.getData().getSession().sessionId, params);
        ArrayList<OperationStatus> status = new OperationStatus().parseStatusList(response);
        String message = status.size() > 0 ? status.get(0).statusLabel : response.getStatusLabel();
        screen.showPopUpMessage(screen.builder, FormatUtils.unescapeUnicodeAccents(message), null);
    }
}
