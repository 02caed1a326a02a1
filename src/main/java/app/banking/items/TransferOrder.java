package app.banking.items;

import com.b3g.cih.online.AppController;
import app.login.LoginController;

/**
 * A transfer or top-up being confirmed: the confirmation pop-ups read the debit account,
 * beneficiary, amount, reason and operation type ("TOPUP"…); the share recap reads accountNumber,
 * beneficiary, beneficiaryName, amount, motif and sourceAccount.
 */
public class TransferOrder extends MailScreen {

    public String debitAccount, beneficiaryLabel, beneficiaryName, beneficiaryId, amount, reason, operationType,
            accountNumber, beneficiary, motif, sourceAccount;

    public TransferOrder() {
        navigator = AppController.AppState.getNavigator();
    }

    @Override
    public d.c.z.s createScreen(LoginController parent, d.c.z.t1.e_2 il, int i, MailScreen mailScreen,
                                d.c.z.p popUp, d.c.z.p popUp2) {
        return null;
    }
}
