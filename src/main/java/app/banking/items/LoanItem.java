package app.banking.items;

import app.client.ServiceDispatcher;
import app.details.view.menu.LoanPage;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * One loan of the client, shown as a row of the dashboard's "Mes Prêts" block that opens the
 * loan's page (11).
 */
public class LoanItem extends MailScreen {

    public String folderNumber, label, currency, loanAmount, remainingCapital, monthlyPayment, dueDate;

    public LoanItem() {
        navigator = AppController.notifier.getNavigator();
    }

    /**
     * Index 1 builds the dashboard row: folder number, label and remaining capital, which opens the
     * loan's page. Any other index gives an empty container.
     */
    @Override
    public d.c.z.s createScreen(LoginController controller, d.c.z.t1.e_2 pool, int index, MailScreen mail, d.c.z.p p1, d.c.z.p p2) {
        if (index != 1) {
            return new d.c.z.s();
        }
        d.c.z.s screen = controller.q(pool, "AccountItemV2");
        controller.getLblAccountNumbertTitleV2(screen).C6(this.folderNumber);
        controller.getLblAccountNumberTypetValueV2(screen).C6(this.label);
        controller.getLblDashBoardBalanceV2(screen).C6(this.remainingCapital);
        final LoanItem loan = this;
        controller.getLblDashBoardBalanceV2(screen).K6(e -> navigator.showPage(new LoanPage(navigator, loan, 11)));
        screen.K7(controller.getLblDashBoardBalanceV2(screen));
        return screen;
    }

    /**
     * Reads only when status is "000", one loan per paramOut element.
     */
    public ArrayList<LoanItem> parseList(ServiceResponse response) {
        ArrayList<LoanItem> loans = new ArrayList<LoanItem>();
        if (response.getStatusCode().equals("000")) {
            for (int i = 0; i < response.getParamOut().size() - 1; i++) {
                loans.add(parseItem((Hashtable) response.getParamOut().get(i)));
            }
        }
        return loans;
    }

    public LoanItem parseItem(Hashtable h) {
        LoanItem loan = new LoanItem();
        loan.folderNumber = h.get("NumeroDossier").toString();
        loan.label = FormatUtils.unescapeUnicodeAccents(h.get("Intitule").toString());
        loan.currency = h.get("Devise").toString();
        loan.loanAmount = FormatUtils.formatAmount(h.get("MontantPret").toString(), loan.currency);
        loan.remainingCapital = FormatUtils.formatAmount(h.get("CapitalRestant").toString(), loan.currency);
        loan.monthlyPayment = FormatUtils.formatAmount(h.get("Mensualite").toString(), loan.currency);
        loan.dueDate = h.get("DateEcheance").toString();
        return loan;
    }

    /**
     * Sends the service once per session; later calls return the loans kept in the model.
     */
    public ArrayList<LoanItem> loadLoansCached(int serviceId) {
        FormState model = AppController.notifier.getModel();
        if (model.getRightColumns() != null) {
            return model.getRightColumns();
        }
        ServiceRequest request = new ServiceRequest();
        Hashtable h = new Hashtable();
        h.put("SESSIONID", model.getUser().sessionId);
        h.put("CLIENT_ID", model.getUser().clientId);
        request.setParams(h);
        request.setServiceId(serviceId);
        request.setSessionId(model.getUser().sessionId);
        ArrayList<ServiceResponse> rs = (ArrayList<ServiceResponse>) new ServiceDispatcher().sendDemo(request);
        ArrayList<LoanItem> loans = parseList(rs.get(0));
        model.setRightColumns(loans);
        return loans;
    }
}
