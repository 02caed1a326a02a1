/*
 * Builds a card top-up form: it finds the selected card in a fresh card list, lists the debitable
 * accounts (reloadAccounts(11)) in one tab and that card in another, then reads an amount.
 * RECHARGER runs recharge for the checked account. The choices list and the accounts list share
 * their indexes. recharge checks the amount against the account's balance, sends the request and
 * shows the bank's answer. It then clears the cached accounts and cards and reopens page 9, so the
 * page rebuilds with the new balances.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.Account;
import app.banking.items.CardPage;
import app.banking.items.OperationStatus;
import app.client.ServiceDispatcher;
import app.details.view.ViewEntry;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.a1;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.s0;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Page 9, the card menu's " Recharger Cartes " button for the selected card: the accounts to debit
 * (Account view 16, one to choose) and the card to credit (CardPage view 64), the amount and RECHARGER. The app
 * names no service for a card recharge, so it is sent under the card recharge's operation code.
 */
public class TaxPage extends Action {

    static final int CARD_RECHARGE_SERVICE = 300014;

    public TaxPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            // A null or non-CardPage selection fails here or at the first cardNumber read and ends
            // in the error counter.
            CardPage selected = (CardPage) AppController.notifier.selectedCard;
            // The card as the bank lists it now (its balance follows each recharge).
            for (CardPage card : new CardPage().loadCards(AppController.notifier.getSession().getUser().customerFolder, false)) {
                // If no card matches, the stored selection is kept; if several match, the last one
                // wins.
                if (card.cardNumber.equals(selected.cardNumber)) selected = card;
            }
            final CardPage card = selected;
            ArrayList cards = new ArrayList();
            cards.add(card);
            s debit = new s(new b_2(2));
            s credit = new s(new b_2(2));
            final ArrayList<Account> accounts = new Account().reloadAccounts(11);
            final ArrayList<s0> choices = new ArrayList<s0>();
            for (Account account : accounts) {
                s row = account.createScreen(screen.builder, screen.imageLoader, 16, new Account(), null, null);
                s0 choice = new s0();
                choice.q7("COMPTE A DEBITER");
                // True only for the first account, since choices is still empty then, so one
                // account starts chosen.
                choice.r7(choices.isEmpty());
                row.c6(choice);
                row.K7(choice);
                choices.add(choice);
                debit.c6(row);
            }
            screen.fillItems(credit, cards, AppController.notifier.getLocaleCode(), 64, card);
            ArrayList<ViewEntry> tabs = new ArrayList<ViewEntry>();
            tabs.add(new ViewEntry(debit, "COMPTE A DEBITER"));
            tabs.add(new ViewEntry(credit, "CARTE A RECHARGER"));
            screen.setPanelValue(panel, tabs);
            panel.c6(new j0("Montant (MAD) : "));
            final a1 amount = new a1();
            amount.S4("Montant");
            panel.c6(amount);
            row("RECHARGER", () -> {
                // Index i of choices belongs to index i of accounts because both were filled in
                // the same loop. Each checked choice starts its own recharge.
                for (int i = 0; i < choices.size(); i++) {
                    if (choices.get(i).Z6()) recharge(card, accounts.get(i), amount.z6());
                }
            });
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    private void recharge(CardPage card, Account account, String text) {
        double amount = FormatUtils.parseDoubleOrZero(text);
        // Zero or negative amounts stop here with a prompt; e.g. "0" or "-20" never reach the
        // service.
        if (amount <= 0) {
            screen.showPopUpMessage(screen.builder, "Veuillez entrer le montant de la recharge", null);
            return;
        }
        // The balance text is parsed the same way; e.g. 500 against a rawBalance of "300.00" is
        // refused.
        if (amount > FormatUtils.parseDoubleOrZero(account.rawBalance)) {
            screen.showPopUpMessage(screen.builder, "Le montant d\u00e9passe le solde du compte \u00e0 d\u00e9biter", null);
            return;
        }
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.notifier.getData().getSession().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getData().getSession().clientId);
        params.put("ACCOUNT", account.accountNumber);
        params.put("CARDNUMBER", card.plainCardNumber);
        // The double's text is sent, e.g. an entry of "150" goes out as "150.0".
        params.put("AMOUNT", String.valueOf(amount));
        ServiceResponse response = new ServiceDispatcher().sendFirst(CARD_RECHARGE_SERVICE, AppController.notifier.getData().getSession().sessionId, params);
        ArrayList<OperationStatus> status = new OperationStatus().parseStatusList(response);
        // The accounts and cards are read again from the bank, with their new balances.
        AppController.AppState.getInstance().setAccounts(null);
        AppController.notifier.getData().setCards(null);
        // The first parsed status's label is preferred; with none, the response's own label is
        // shown.
        screen.showPopUpMessage(screen.builder, FormatUtils.unescapeUnicodeAccents(status.size() > 0 ? status.get(0).statusLabel : response.getStatusLabel()), null);
        // Reopening page 9 runs build again, which reloads the cards and accounts cleared above.
        screen.showPage(9);
    }
}
