package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.StandingOrder;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Page 35, the standing orders of the side menu's "Mes Opérations": StandingOrder rows (a touch
 * opens the order's executions, page 56; "Détails" its pop-up 62), then the orders the client can
 * send (OrderForm): cash made available (57), currency (58), foreign or student transfer (59).
 */
public class TransferListPage extends Action {
    /** An id of this app's own (the code names none): the client's standing orders. */
    public static final int STANDING_ORDERS_SERVICE = 901203;

    public TransferListPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            j0 head = new j0("Ordres de virement permanent");
            head.x5("g_lblBlockTitle");
            panel.c6(head);
            ArrayList<StandingOrder> orders = standingOrders();
            if (orders.isEmpty()) {
                panel.c6(screen.findPanel("Aucun ordre de virement permanent"));
            }
            s list = new s(new b_2(2));
            screen.fillItems(list, orders, AppController.notifier.getLocaleCode(), 0, null);
            for (int i = 0; i < list.O6(); i++) {
                final StandingOrder order = orders.get(i);
                s row = (s) list.M6(i);
                // a touch on the row opens its executions, as its arrow does
                row.K7(screen.builder.findBtnAccountDetail(row));
                h_2 details = new h_2("Détails");
                details.S4("Details" + (i + 1));
                details.K6(event -> screen.showInfoPopUp(62, order, screen.builder, order));
                row.c6(details);
            }
            panel.c6(list);
            j0 orderHead = new j0("Commandes et demandes");
            orderHead.x5("g_lblBlockTitle");
            panel.c6(orderHead);
            row("Mise à disposition", () -> screen.showPage(new OrderForm(screen, null, 57)));
            row("Commande de devises", () -> screen.showPage(new OrderForm(screen, null, 58)));
            row("Transfert à l'étranger", () -> screen.showPage(new OrderForm(screen, null, 59)));
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /** The client's standing orders with their executions, each read by StandingOrder.fill. */
    ArrayList<StandingOrder> standingOrders() {
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
        ServiceResponse response = new ServiceDispatcher().sendFirst(STANDING_ORDERS_SERVICE, AppController.notifier.getSession().getUser().sessionId, params);
        ArrayList<StandingOrder> orders = new ArrayList<StandingOrder>();
        if (response.getStatusCode().equals("000")) {
            for (int i = 0; i < response.getParamOut().size() - 1; i++) {
                StandingOrder order = new StandingOrder(new ServiceRequest());
                order.fill((Hashtable) response.getParamOut().get(i));
                orders.add(order);
            }
        }
        return orders;
    }
}
