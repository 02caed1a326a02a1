/*
 * Builds the express-transfer page: it loads the client's accounts and keeps the first, lists the
 * transfers sent, then lays out four fields and an ENVOYER button. The click checks the fields,
 * fills an ExpressTransfer from them and the first account's rib, sends it at once, and hands the
 * result to PageUpdateTask with page 52. sentTransfers fetches the list with the session and
 * client ids; a status other than "000" yields an empty list and so the notice.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.Account;
import app.banking.items.ExpressTransfer;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import d.c.z.v;
import app.client.ServiceDispatcher;
import app.details.view.PageUpdateTask;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Page 52, the home page's "Transférez de l'argent" tile: the express transfers sent (ExpressTransfer
 * rows, pop-up 72), then a transfer from the client's first account to a beneficiary's phone, sent
 * with the client's code (service 900123); PageUpdateTask shows the answer and this page again.
 */
public class ReportPage extends Action {
    /** An id of this app's own (the code names none): the express transfers sent. */
    public static final int EXPRESS_LIST_SERVICE = 901209;

    public ReportPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            // When reloadAccounts returns no account, get(0) throws and the catch adds the error
            // counter, so none of the list or the form is built.
            final Account account = new Account().reloadAccounts(11).get(0);
            ArrayList<ExpressTransfer> sent = sentTransfers();
            if (sent.isEmpty()) {
                panel.c6(screen.findPanel("Aucun transfert envoyé"));
            } else {
                // Nothing is placed on the panel before fillItems in this branch, so the loop
                // below can start at index 0 and still reach only the transfer rows.
                screen.fillItems(panel, sent, AppController.notifier.getLocaleCode(), 0, null);
                // a touch anywhere on a row opens its pop-up 72
                for (int i = 0; i < panel.O6(); i++) {
                    ((s) panel.M6(i)).K7(screen.builder.getBtnOperationEntitiledValueV2(panel.M6(i)));
                }
            }
            final a1 beneficiary = new a1();
            beneficiary.S4("Beneficiaire");
            final a1 phone = new a1();
            phone.S4("GSM");
            final a1 amount = new a1();
            amount.S4("Montant");
            final a1 pass = new a1();
            pass.S4("Code");
            pass.a7(65536);
            h_2 send = new h_2("ENVOYER");
            send.K6(event -> {
                // The three text fields count as empty when blank after trimming, but the code is
                // tested and later sent exactly as typed, so a code made only of spaces passes.
                if (beneficiary.z6().trim().isEmpty() || phone.z6().trim().isEmpty() || amount.z6().trim().isEmpty() || pass.z6().isEmpty()) {
                    screen.showPopUpMessage(screen.builder, "Veuillez renseigner tous les champs.", null);
                    return;
                }
                ExpressTransfer operation = new ExpressTransfer();
                operation.setAccountNumber(account.rib);
                operation.setBeneficiary(beneficiary.z6().trim());
                operation.setBeneficiaryPhone(phone.z6().trim());
                operation.setAmount(amount.z6().trim());
                operation.setPass(pass.z6());
                // dataCollection is set before sendOperation runs on the next line.
                AppController.notifier.dataCollection = FormatUtils.getFingerprintDebugInfo(false);
                // sendOperation is called and returns inside the click handler, before
                // PageUpdateTask.create receives its result together with page 52 and the
                // operation.
                v.b0().m(PageUpdateTask.create(52, operation, operation.sendOperation()));
            });
            // The button was built above but is added last, after the account line, the balance
            // and the labelled fields.
            panel.c6(new j0(account.holderName + " " + account.rib));
            panel.c6(new j0(account.formattedBalance));
            panel.c6(new j0("Bénéficiaire"));
            panel.c6(beneficiary);
            panel.c6(new j0("N° de téléphone"));
            panel.c6(phone);
            panel.c6(new j0("Montant"));
            panel.c6(amount);
            screen.attachAmountFilter(amount, "AMOUNT", panel);
            panel.c6(new j0("Code"));
            panel.c6(pass);
            panel.c6(send);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /** The express transfers the client sent, each read by ExpressTransfer.fill. */
    ArrayList<ExpressTransfer> sentTransfers() {
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
        ServiceResponse response = new ServiceDispatcher().sendFirst(EXPRESS_LIST_SERVICE, AppController.notifier.getSession().getUser().sessionId, params);
        ArrayList<ExpressTransfer> sent = new ArrayList<ExpressTransfer>();
        if (response.getStatusCode().equals("000")) {
            // The last entry of getParamOut is not read as a transfer: with three entries, only
            // indexes 0 and 1 become ExpressTransfer rows.
            for (int i = 0; i < response.getParamOut().size() - 1; i++) {
                ExpressTransfer operation = new ExpressTransfer(new ServiceRequest());
                operation.fill((Hashtable) response.getParamOut().get(i));
                sent.add(operation);
            }
        }
        return sent;
    }
}
