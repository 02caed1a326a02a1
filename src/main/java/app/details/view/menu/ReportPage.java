package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.Account2;
import app.banking.items.AccountOperation4;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 52, the home page's "Transférez de l'argent" tile: an express transfer from the client's
 * first account to a beneficiary's phone, sent with the client's code (service 900123); the
 * server's answer is shown in a pop-up.
 */
public class ReportPage extends Action {

    public ReportPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            final Account2 account = new Account2().reloadAccounts(11).get(0);
            final a1 beneficiary = new a1();
            final a1 phone = new a1();
            final a1 amount = new a1();
            final a1 pass = new a1();
            pass.a7(65536);
            h_2 send = new h_2("ENVOYER");
            send.K6(event -> {
                AccountOperation4 operation = new AccountOperation4();
                operation.setAccountNumber(account.rib);
                operation.setBeneficiary(beneficiary.z6());
                operation.setBeneficiaryPhone(phone.z6());
                operation.setAmount(amount.z6());
                operation.setPass(pass.z6());
                AppController.notifier.dataCollection = FormatUtils.getFingerprintDebugInfo(false);
                screen.showPopUpMessage(screen.builder, FormatUtils.unescapeUnicodeAccents(operation.sendOperation().getStatusLabel()), null);
            });
            panel.c6(new j0(account.holderName + " " + account.rib));
            panel.c6(new j0("Bénéficiaire"));
            panel.c6(beneficiary);
            panel.c6(new j0("N° de téléphone"));
            panel.c6(phone);
            panel.c6(new j0("Montant"));
            panel.c6(amount);
            panel.c6(new j0("Code"));
            panel.c6(pass);
            panel.c6(send);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
