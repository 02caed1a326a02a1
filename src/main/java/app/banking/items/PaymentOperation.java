package app.banking.items;

import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A bill payment: what is paid (creditor, claim, account, amount, items) and, once validated, its
 * receipt references (settlement number, MTC reference, the phone number for claims).
 */
public class PaymentOperation extends MailScreen {

    public String accountNumber, amount, creditor, claim, settlementNumber, mtcReference, phoneNumber;
    /** What is paid: creditor and créance codes, the contract reference and its label, the items as "Key#value;". */
    public String creditorCode, claimCode, reference, referenceLabel, items;

    public PaymentOperation() {
        navigator = AppController.AppState.getNavigator();
    }

    @Override
    public d.c.z.s createScreen(LoginController parent, d.c.z.t1.e_2 il, int i, MailScreen mailScreen,
                                d.c.z.p popUp, d.c.z.p popUp2) {
        return null;
    }

    /**
     * Pays the selected items through BillerPayment.submitPayment (service 900070) from the account refDoss.
     * On "000" the receipt references are those of the newest payment of the history (service 910065) and the
     * recap pop-up 16 is shown; otherwise the refusal is.
     */
    public String validate(PaymentOperation payment, String refDoss) {
        BillerPayment bill = new BillerPayment();
        bill.billerType = "" + AppController.AppState.getServiceMode();
        bill.billerId = payment.creditorCode;
        bill.billerServiceId = payment.claimCode;
        bill.clientId2 = AppController.notifier.getSession().getUser().clientId;
        bill.referenceNumber = payment.reference;
        bill.paymentReference = "";
        bill.optionalData1 = payment.items;
        bill.optionalData2 = payment.creditor + ";" + payment.claim;
        bill.optionalData3 = refDoss;
        bill.formInputLabel = payment.referenceLabel;
        bill.formInputValue = payment.reference;
        bill.fatouratiReference = "";
        String status = bill.submitPayment();
        if (!status.equals("000")) {
            navigator.showPopUpMessage(navigator.builder, status.equals("051") ? "Solde insuffisant" : "Une erreur est survenue, Veuillez réessayer plus tard", null);
            return status;
        }
        BillerPayment done = bill.fetchBillers(bill.billerId, bill.billerServiceId, "", AppController.AppState.getServiceMode()).get(0);
        payment.settlementNumber = done.paymentReference;
        payment.mtcReference = done.fatouratiReference;
        payment.phoneNumber = done.optionalData3;
        navigator.showGlobalPaymentPopUp(16, payment, navigator.builder, null, 0);
        return status;
    }

    /**
     * Same as validate.
     */
    public String validateAlternate(PaymentOperation payment, String refDoss) {
        return validate(payment, refDoss);
    }

    /**
     * Asks service 900074 to send the receipt of a validated payment and shows its answer.
     */
    public String sendReceipt(PaymentOperation payment) {
        Hashtable h = new Hashtable();
        h.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
        h.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
        h.put("SETTLEMENTNUMBER", payment.settlementNumber);
        h.put("MTCREFERENCE", payment.mtcReference);
        String label = send(h, 900074).getStatusLabel();
        navigator.showPopUpMessage(navigator.builder, label, null);
        return label;
    }

    private ServiceResponse send(Hashtable params, int serviceId) {
        return new ServiceDispatcher().sendFirst(serviceId, AppController.notifier.getSession().getUser().sessionId, params);
    }
}
