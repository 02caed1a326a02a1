/*
 * Builds one order form, chosen by code 57, 58 or 59: a title, the orders of that kind already
 * sent (sentOrders), an account list except for 58, then labelled inputs and VALIDER. VALIDER
 * gathers the trimmed values by key and calls validate, which stores them in order and opens
 * showVirementPopup. confirm, called from that pop-up, sends order. Both services go through send,
 * which adds the session, the client id and ORDER_TYPE.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.Account;
import app.banking.items.AgencyCashOrder;
import app.banking.items.MailScreen;
import app.banking.items.TransferHistoryItem;
import app.banking.items.TransferRecord;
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
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

/**
 * An order of page 35, by its pop-up code: 57 cash made available at an agency (AgencyCashOrder),
 * 58 currency (TransferRecord), 59 foreign or student transfer (TransferHistoryItem). The orders
 * sent are listed (each opens its detail pop-up), then the form: its VALIDER checks the amount and
 * the availability date (showDatePopup) and shows the order in showVirementPopup, whose VALIDER
 * sends it with the keys the detail pop-ups name.
 */
public class OrderForm extends Action {
    /** Ids of this app's own (the code names none): the orders of a kind, and a new order. */
    public static final int ORDERS_SERVICE = 901204, SEND_ORDER_SERVICE = 901205;
    /** How many days ahead an availability date may be, from tomorrow. */
    static final int AVAILABILITY_DAYS = 30;

    /** The keys of the order being confirmed. */
    Hashtable order;
    /**
     * Set only by a touch on an account's choice in the list. It stays null for code 58, which
     * builds no list, and for 57 and 59 until the client picks one.
     */
    Account account;

    public OrderForm(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            j0 head = new j0(code == 57 ? "Mise à disposition" : code == 58 ? "Commande de devises" : "Transfert à l'étranger");
            head.x5("g_lblBlockTitle");
            panel.c6(head);
            ArrayList<MailScreen> sent = sentOrders();
            if (sent.isEmpty()) {
                panel.c6(screen.findPanel("Aucune demande envoyée"));
            }
            // first is read before fillItems, so the loop below covers only the sent-order rows
            // and skips the head and the empty notice.
            int first = panel.O6();
            screen.fillItems(panel, sent, AppController.notifier.getLocaleCode(), 0, null);
            // a touch anywhere on a row opens its detail pop-up
            for (int i = first; i < panel.O6(); i++) {
                s row = (s) panel.M6(i);
                // Code 59 rows open through getBtnOperationEntitiledValueV2; 57 and 58 rows open
                // through findTitleLabel.
                row.K7(code == 59 ? screen.builder.getBtnOperationEntitiledValueV2(row) : screen.builder.findTitleLabel(row));
            }
            if (code != 58) {
                final ArrayList<Account> accounts = new Account().reloadAccounts(11);
                s list = new s(new b_2(2));
                screen.fillItems(list, accounts, AppController.notifier.getLocaleCode(), code, new Account());
                // Entry i of the list is paired with accounts.get(i), so this relies on fillItems
                // adding one entry per account, in the same order.
                for (int i = 0; i < list.O6(); i++) {
                    final Account item = accounts.get(i);
                    s0 pick = new s0();
                    pick.q7("account");
                    pick.K6(event -> account = item);
                    ((s) list.M6(i)).c6(pick);
                    ((s) list.M6(i)).K7(pick);
                }
                panel.c6(list);
            }
            // keys and fields grow together in the loop below, so index i of one matches index i
            // of the other when VALIDER reads them.
            final ArrayList<String> keys = new ArrayList<String>();
            final ArrayList<a1> fields = new ArrayList<a1>();
            // Each pair is a request key and its label. The keys become the Hashtable keys that
            // validate reads and that send passes to the service, so renaming one breaks the
            // lookup there.
            String[][] form = code == 57
                    ? new String[][] {{"AMOUNT", "Montant"}, {"AVAILABLITY_DATE", "Date de disponibilité (jj/mm/aaaa)"}, {"AGENCY", "Agence"}, {"CITY", "Ville"}, {"COMMENT", "Commentaire"}}
                    : code == 58
                    ? new String[][] {{"CURRENCY", "Devise"}, {"AMOUNT", "Montant"}, {"AVAILABILITY_DATE", "Date de disponibilité (jj/mm/aaaa)"}, {"AGENCY", "Agence"}, {"CITY", "Ville"}, {"COMMENT", "Commentaire"}}
                    : new String[][] {{"TRANSFER_TYPE", "Type de transfert"}, {"AMOUNT", "Montant"}, {"AMOUNT_CURRENCY", "Devise du montant"}, {"TRANSFER_CURRENCY", "Devise de transfert"}, {"STUDENT_NAME", "Nom de l'étudiant"}, {"COMMENT", "Commentaire"}};
            for (String[] field : form) {
                a1 input = new a1();
                input.S4(field[0]);
                panel.c6(new j0(field[1]));
                panel.c6(input);
                if (field[0].equals("AMOUNT")) {
                    screen.attachAmountFilter(input, "AMOUNT", panel);
                }
                keys.add(field[0]);
                fields.add(input);
            }
            h_2 validate = new h_2("VALIDER");
            validate.K6(event -> {
                Hashtable values = new Hashtable();
                for (int i = 0; i < keys.size(); i++) {
                    // Values are read when VALIDER is clicked, not when the form is built, and are
                    // stored trimmed.
                    values.put(keys.get(i), fields.get(i).z6().trim());
                }
                validate(values);
            });
            panel.c6(validate);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /** The orders of this kind the client sent, each read by its item class. */
    ArrayList<MailScreen> sentOrders() {
        // An empty Hashtable is enough here, because send fills in the session, the client id and
        // the ORDER_TYPE of this code.
        ServiceResponse response = send(ORDERS_SERVICE, new Hashtable());
        ArrayList<MailScreen> sent = new ArrayList<MailScreen>();
        if (response.getStatusCode().equals("000")) {
            // The last entry of getParamOut is not read: with four entries, only indexes 0 to 2
            // become orders. Any status other than "000" leaves the list empty, so the page shows
            // the no-order notice.
            for (int i = 0; i < response.getParamOut().size() - 1; i++) {
                Hashtable h = (Hashtable) response.getParamOut().get(i);
                if (code == 57) {
                    AgencyCashOrder item = new AgencyCashOrder();
                    item.fillFromHashtable(h);
                    sent.add(item);
                } else if (code == 58) {
                    TransferRecord item = new TransferRecord();
                    item.fillFromHashtable(h);
                    sent.add(item);
                } else {
                    TransferHistoryItem item = new TransferHistoryItem();
                    item.populate(h);
                    sent.add(item);
                }
            }
        }
        return sent;
    }

    /**
     * A missing account or amount is refused; so is an availability date before tomorrow or more
     * than AVAILABILITY_DAYS days after it (showDatePopup). Else the order shows to be confirmed.
     */
    void validate(Hashtable values) {
        // The comma becomes a dot before parsing, so "150,50" is read as 150.50, and a result of 0
        // or less is refused. Code 58 needs no account because its form has no account list.
        if ((code != 58 && account == null) || FormatUtils.parseDoubleOrZero(values.get("AMOUNT").toString().replace(',', '.')) <= 0) {
            screen.showPopUpMessage(screen.builder, code == 58 ? "Veuillez saisir le montant." : "Veuillez choisir le compte et saisir le montant.", null);
            return;
        }
        // pop-up 57 reads the date under the key spelled AVAILABLITY_DATE, 58 under AVAILABILITY_DATE
        String dateKey = code == 57 ? "AVAILABLITY_DATE" : "AVAILABILITY_DATE";
        // Code 59 has no date field, so only 57 and 58 check the date.
        if (code != 59) {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            format.setLenient(false);
            // day becomes midnight tomorrow. If today is day D, first is D+1 at 00:00 and last is
            // D+31 at 00:00. A parsed date falls at midnight of its day, so D+31 is accepted (it
            // is not after last), while D+32 and today are refused.
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            day.add(Calendar.DATE, 1);
            Date first = day.getTime();
            day.add(Calendar.DATE, AVAILABILITY_DAYS);
            Date last = day.getTime();
            // Non-lenient parsing with a ParsePosition returns null instead of throwing for text
            // that is not a valid dd/MM/yyyy date, such as 31/02, and the next test refuses null.
            Date date = format.parse(values.get(dateKey).toString(), new ParsePosition(0));
            if (date == null || date.before(first) || date.after(last)) {
                screen.showDatePopup(screen.builder, format.format(first), format.format(last));
                return;
            }
        }
        if (account != null) {
            values.put("ACCOUNT_NUMBER", account.accountNumber);
        }
        // order keeps these values for confirm; a later VALIDER replaces them, so confirm sends
        // the last validated values.
        order = values;
        MailScreen item;
        if (code == 57) {
            AgencyCashOrder operation = new AgencyCashOrder();
            // account is not null here, because the check above returned for 57 and 59 without
            // one.
            operation.setAccountNumber(account.accountNumber);
            operation.setAmount(values.get("AMOUNT").toString());
            operation.setAvailabilityDate(values.get(dateKey).toString());
            operation.setAgency(values.get("AGENCY").toString());
            item = operation;
        } else if (code == 58) {
            TransferRecord record = new TransferRecord();
            record.setCurrency(values.get("CURRENCY").toString());
            record.setAmount(values.get("AMOUNT").toString());
            record.setAvailabilityDate(values.get(dateKey).toString());
            record.setAgency(values.get("AGENCY").toString());
            item = record;
        } else {
            TransferHistoryItem transfer = new TransferHistoryItem();
            transfer.setAccountNumber(account.accountNumber);
            transfer.setTransferType(values.get("TRANSFER_TYPE").toString());
            transfer.setAmount(values.get("AMOUNT").toString());
            transfer.setAmountCurrency(values.get("AMOUNT_CURRENCY").toString());
            transfer.setTransferCurrency(values.get("TRANSFER_CURRENCY").toString());
            transfer.setStudentName(values.get("STUDENT_NAME").toString());
            item = transfer;
        }
        screen.showVirementPopup(code, item, screen.builder, item);
    }

    /** VALIDER of showVirementPopup: the order is sent; the server's message shows over this form, which lists it. */
    @Override
    public void confirm(MailScreen item) {
        // confirm needs validate to have run first, since order is only set there; send also
        // writes its three keys into order itself.
        ServiceResponse response = send(SEND_ORDER_SERVICE, order);
        if (response.getStatusCode().equals("000")) {
            // On success a new OrderForm with the same code replaces this page, so the list is
            // fetched again with the new order, and account and order start empty.
            screen.showPage(new OrderForm(screen, null, code));
        }
        screen.showPopUpMessage(screen.builder, FormatUtils.unescapeUnicodeAccents(response.getStatusLabel()), null);
    }

    private ServiceResponse send(int serviceId, Hashtable params) {
        params.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
        params.put("ORDER_TYPE", String.valueOf(code));
        return new ServiceDispatcher().sendFirst(serviceId, AppController.notifier.getSession().getUser().sessionId, params);
    }
}
