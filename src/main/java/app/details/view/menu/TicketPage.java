package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.Account;
import app.banking.items.BillItem;
import app.banking.items.Creance;
import app.banking.items.Creditor;
import app.banking.items.PaymentOperation;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppState;
import com.b3g.tools.FormatUtils;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 23, a favourite bill's unpaid button (open mode 0) or a créance form's result: the unpaid
 * items published in AppState, as BillItem rows of the selected creditor that toggle into the
 * running total (view 28). Page 32 (DocumentListPage) shows them as single-choice rows (view 282).
 * "PAYER" shows the payment pop-up 14 with the fee (service 900071, or the top-up fee in recharge
 * mode); its VALIDER pays through PaymentOperation.validate.
 */
public class TicketPage extends Action {

    protected int rowType = 28;

    public TicketPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            ArrayList items = AppState.getUnpaidItems();
            if (items.size() == 0) {
                // A refused form leaves no item and the bank's answer as the status label.
                String refusal = AppState.getStatusLabel();
                panel.c6(screen.findPanel(refusal == null || refusal.isEmpty() ? "Vous n'avez aucune facture" : refusal));
                return panel;
            }
            panel.c6(new j0(AppState.getSelectedCreditor().nomCreancier));
            j0 total = new j0("0.00");
            screen.fillItemsWithFooter(panel, items, AppController.notifier.getLocaleCode(), rowType, null, total, total);
            panel.c6(s.C6(new b_2(1), new j0("Total : "), total, new j0(" DH")));
            h_2 pay = new h_2(AppState.getServiceMode() == 1 ? "RECHARGER" : "PAYER");
            pay.K6(event -> pay(items));
            panel.c6(pay);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /** The selected items as one payment of the first account, shown in pop-up 14 with its fee. */
    void pay(ArrayList items) {
        Creditor creditor = AppState.getSelectedCreditor();
        Creance creance = AppState.getSelectedCreance();
        PaymentOperation payment = new PaymentOperation();
        payment.items = "";
        double amount = 0;
        for (Object o : items) {
            BillItem item = (BillItem) o;
            if ("1".equals(item.selected)) {
                payment.items += item.serialize();
                amount += FormatUtils.parseDoubleSafe(item.priceTtc);
                payment.reference = item.referenceNumber;
                payment.referenceLabel = item.formInputLabel;
            }
        }
        payment.creditorCode = creditor.codeCreancier;
        payment.creditor = creditor.nomCreancier;
        payment.claimCode = creance.creanceCode;
        payment.claim = creance.creanceName;
        payment.amount = "" + amount;
        payment.accountNumber = ((Account) AppState.getSession().getAccounts().get(0)).accountNumber;
        if (payment.reference == null) {
            payment.reference = ((BillItem) items.get(0)).referenceNumber;
            payment.referenceLabel = ((BillItem) items.get(0)).formInputLabel;
        }
        AppState.getHeaderInfo().title = creditor.nomCreancier;
        String fee = AppState.getServiceMode() == 1 ? screen.getFeeLabel("TOPUP", payment.accountNumber)
                : new Creance().requestFees(creditor.codeCreancier, creance.creanceCode, payment.amount);
        AppState.getSubheaderInfo().subtitle = fee == null ? "" : fee;
        screen.showDetailPopup(14, payment, screen.builder, null, 0, payment.accountNumber);
    }
}
