package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.Account;
import app.banking.items.AccountInfo;
import app.banking.items.MailScreen;
import app.banking.items.PrepaidCardList;
import app.banking.items.TransferHistoryPage;
import app.banking.items.TransferOrder;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.s0;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Page 8, the home page's "Effectuez un virement" tile: the account to debit (Account rows of
 * type 16), the beneficiary (the client's accounts as destination rows of type 23, then the active
 * beneficiaries of service 11: accounts, "Carte Binatna" cards 300014 and mobiles 300033), the
 * amount and the motive; VALIDER shows the confirmation pop-up 10, whose VALIDER sends the
 * transfer. Below, the transfers made (the "30" record of the prepaid-card reply), each opening
 * pop-up 11.
 */
public class SecurityPage extends Action {
    /** Ids of this app's own (the code names none): a transfer, and the prepaid cards with the transfers made. */
    public static final int TRANSFER_SERVICE = 901201, PREPAID_CARDS_SERVICE = 901202;

    Account debitAccount;
    MailScreen beneficiary;

    public SecurityPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            ArrayList<Account> accounts = new Account().reloadAccounts(11);
            ArrayList<MailScreen> beneficiaries = new ArrayList<MailScreen>(accounts);
            for (Account account : accounts) {
                for (AccountInfo info : account.beneficiaries) {
                    if (info.status.equals("0")) {
                        beneficiaries.add(info);
                    }
                }
            }
            s debit = section("COMPTE A DEBITER");
            s credit = section("BENEFICIAIRE");
            screen.fillItems(debit, accounts, AppController.notifier.getLocaleCode(), 16, new Account());
            screen.fillItems(credit, beneficiaries, AppController.notifier.getLocaleCode(), 23, new Account());
            addPicks(debit, accounts, "debit");
            addPicks(credit, beneficiaries, "credit");
            final a1 amount = new a1();
            amount.S4("Montant");
            final a1 motive = new a1();
            motive.S4("Motif");
            panel.c6(new j0("Montant (MAD)"));
            panel.c6(amount);
            panel.c6(new j0("Motif"));
            panel.c6(motive);
            screen.attachAmountFilter(amount, "AMOUNT", panel);
            h_2 validate = new h_2("VALIDER");
            validate.K6(event -> validate(amount.z6().trim(), motive.z6().trim()));
            panel.c6(validate);
            s history = section("HISTORIQUE");
            ArrayList<TransferHistoryPage> transfers = new PrepaidCardList().loadCards(PREPAID_CARDS_SERVICE).getEntries();
            if (transfers == null || transfers.isEmpty()) {
                history.c6(screen.findPanel("Aucun virement effectué"));
            } else {
                screen.fillItems(history, transfers, AppController.notifier.getLocaleCode(), 0, null);
                // a touch anywhere on a row opens its pop-up 11
                for (int i = 1; i < history.O6(); i++) {
                    ((s) history.M6(i)).K7(screen.builder.getBtnOperationEntitiledValueV2(history.M6(i)));
                }
            }
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /** A titled block of the page; its rows follow the title. */
    private s section(String title) {
        s block = new s(new b_2(2));
        j0 head = new j0(title);
        head.x5("g_lblBlockTitle");
        block.c6(head);
        panel.c6(block);
        return block;
    }

    /** Each row of the list gets a radio button of the group as its lead: a touch on the row picks its item. */
    private void addPicks(s list, final List<? extends MailScreen> items, String group) {
        for (int i = 1; i < list.O6() && i <= items.size(); i++) {
            final MailScreen item = items.get(i - 1);
            final boolean isDebit = group.equals("debit");
            s0 pick = new s0();
            pick.q7(group);
            pick.K6(event -> {
                if (isDebit) {
                    debitAccount = (Account) item;
                } else {
                    beneficiary = item;
                }
            });
            ((s) list.M6(i)).c6(pick);
            ((s) list.M6(i)).K7(pick);
        }
    }

    /** An empty amount, one above the debit account's balance or a missing choice is refused; else pop-up 10 asks to confirm. */
    void validate(String amount, String motive) {
        String refusal = null;
        double value = FormatUtils.parseDoubleOrZero(amount.replace(',', '.'));
        if (debitAccount == null || beneficiary == null) {
            refusal = "Veuillez choisir le compte à débiter et le bénéficiaire.";
        } else if (amount.isEmpty() || value <= 0) {
            refusal = "Veuillez saisir le montant.";
        } else if (value > FormatUtils.parseDoubleOrZero(debitAccount.rawBalance)) {
            refusal = "Le montant dépasse le solde du compte à débiter.";
        }
        if (refusal != null) {
            screen.showPopUpMessage(screen.builder, refusal, null);
            return;
        }
        TransferOrder order = new TransferOrder();
        order.debitAccount = order.accountNumber = debitAccount.rib;
        order.sourceAccount = debitAccount.accountNumber;
        if (beneficiary instanceof Account) {
            Account account = (Account) beneficiary;
            order.beneficiaryLabel = order.beneficiaryName = account.holderName;
            order.beneficiaryId = account.rib;
            order.operationType = "TRANSFER";
        } else {
            AccountInfo info = (AccountInfo) beneficiary;
            order.beneficiaryLabel = info.alias;
            order.beneficiaryName = info.firstName + " " + info.lastName;
            order.beneficiaryId = info.operatorCode.equals("300033") ? info.phoneNumber : info.number;
            order.operationType = info.operatorCode.equals("300014") ? "TOPUP" : info.operatorCode.equals("300033") ? "MOBILE" : "TRANSFER";
        }
        order.beneficiary = order.beneficiaryId;
        order.amount = amount;
        order.reason = order.motif = motive;
        screen.showVirementPopup(10, order, screen.builder, order);
    }

    /**
     * VALIDER of pop-up 10: sends the transfer. On success the cached accounts are dropped so that
     * this page and the home page show the new balances, and pop-up 10 shows again as the result,
     * titled "Virement", with "Partager"; else the server's message shows.
     */
    @Override
    public void confirm(MailScreen item) {
        TransferOrder order = (TransferOrder) item;
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.AppState.getInstance().getUser().sessionId);
        params.put("CLIENT_ID", AppController.AppState.getInstance().getUser().clientId);
        params.put("ACCOUNT_NUMBER", order.accountNumber);
        params.put("BENEFICIARY", order.beneficiaryId);
        params.put("BENEFICIARY_NAME", order.beneficiaryName);
        params.put("BENEFICIARY_TYPE", order.operationType.equals("TOPUP") ? "300014" : order.operationType.equals("MOBILE") ? "300033" : "300013");
        params.put("AMOUNT", order.amount);
        params.put("MOTIF", order.reason);
        ServiceResponse response = new ServiceDispatcher().sendFirst(TRANSFER_SERVICE, AppController.AppState.getInstance().getUser().sessionId, params);
        if (!response.getStatusCode().equals("000")) {
            screen.showPopUpMessage(screen.builder, FormatUtils.unescapeUnicodeAccents(response.getStatusLabel()), null);
            return;
        }
        AppController.AppState.getInstance().setAccounts(null);
        screen.showPage(8);
        screen.showOperationPopup(10, order, screen.builder, null, 300013);
    }
}
