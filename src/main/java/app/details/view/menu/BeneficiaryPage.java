package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.Account;
import app.banking.items.AccountInfo;
import app.banking.items.MailScreen;
import app.client.ServiceDispatcher;
import app.details.view.MenuPanel;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppState;
import com.b3g.tools.FormatUtils;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.z0;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Page 6, the client's beneficiaries (service 11's Beneficiaries) in the table MenuPanel builds: a
 * touch on a row selects it; its RowChangeHandlers set the status button ("Activer" or
 * "Désactiver", confirmed by pop-up 68) and the delete button (66), and for a card beneficiary
 * (300014) the "Notifier le bénéficiaire" block (17). "Détails" shows pop-up 69. Each change is
 * sent and the page shows the list again.
 */
public class BeneficiaryPage extends Action {
    /** Ids of this app's own (the code names none): a beneficiary's status, its deletion, its notification. */
    public static final int STATUS_SERVICE = 901206, DELETE_SERVICE = 901207, NOTIFY_SERVICE = 901208;

    z0 table;
    /** The change the confirmation pop-up asks for: STATUS_SERVICE or DELETE_SERVICE. */
    int change;

    public BeneficiaryPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            ArrayList<AccountInfo> beneficiaries = new ArrayList<AccountInfo>();
            for (Account account : new Account().reloadAccounts(11)) {
                beneficiaries.addAll(account.beneficiaries);
            }
            if (beneficiaries.isEmpty()) {
                panel.c6(screen.findPanel("Aucun bénéficiaire"));
                return panel;
            }
            MenuPanel menu = (MenuPanel) screen;
            table = menu.createTable(beneficiaries, 6);
            s tableBlock = new s(new b_2(2));
            tableBlock.c6(table);
            panel.c6(tableBlock);
            s rows = new s(new b_2(1));
            for (int i = 0; i < beneficiaries.size(); i++) {
                rows.c6(new j0("•"));
            }
            panel.c6(rows);

            h_2 status = new h_2();
            status.K6(event -> ask(STATUS_SERVICE));
            h_2 delete = new h_2("Supprimer");
            delete.K6(event -> ask(DELETE_SERVICE));
            h_2 details = new h_2("Détails");
            details.K6(event -> screen.showInfoPopUp(69, selected(), screen.builder, selected()));
            s actions = new s(new b_2(1));
            actions.c6(status);
            actions.c6(delete);
            actions.c6(details);
            panel.c6(actions);
            menu.onRowChange(table, rows, 66, status, status, delete);

            s notification = new s(new b_2(2));
            s notifyForm = new s(new b_2(2));
            notifyForm.c6(new j0("Code"));
            s codeField = new s();
            a1 code = new a1();
            code.S4("NotifCode");
            codeField.c6(code);
            notifyForm.c6(codeField);
            h_2 save = new h_2("ENREGISTRER");
            save.K6(event -> send(NOTIFY_SERVICE, selected()));
            notifyForm.c6(save);
            panel.c6(notification);
            menu.onRowChange(table, rows, 17, notification, null, notifyForm);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    AccountInfo selected() {
        return ((MenuPanel) screen).getAccountInfo((s) table.K8(table.getSelectedIndex()));
    }

    /** The status change shows its pop-up 68, a deletion asks first; their VALIDER calls confirm. */
    void ask(int service) {
        change = service;
        if (service == STATUS_SERVICE) {
            screen.showVirementPopup(68, selected(), screen.builder, selected());
        } else {
            screen.showConfirmPopup(selected(), screen.builder, "Voulez-vous supprimer ce bénéficiaire ?", selected().alias);
        }
    }

    @Override
    public void confirm(MailScreen item) {
        send(change, (AccountInfo) item);
    }

    /**
     * Sends a change of the beneficiary: its new status, its deletion, or whether it is notified
     * (the "Notifier le bénéficiaire" choice). The accounts are read again so that the list shows it.
     */
    void send(int service, AccountInfo beneficiary) {
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.AppState.getInstance().getUser().sessionId);
        params.put("CLIENT_ID", AppController.AppState.getInstance().getUser().clientId);
        params.put("NUM_CARD", beneficiary.operatorCode.equals("300033") ? beneficiary.phoneNumber : beneficiary.number);
        params.put("ServiceId", beneficiary.operatorCode);
        params.put("STATUS", beneficiary.status.equals("0") ? "1" : "0");
        params.put("IsNotif", AppState.isNotifyBeneficiary() ? "1" : "0");
        ServiceResponse response = new ServiceDispatcher().sendFirst(service, AppController.AppState.getInstance().getUser().sessionId, params);
        if (response.getStatusCode().equals("000")) {
            AppController.AppState.getInstance().setAccounts(null);
            screen.showPage(6);
        }
        screen.showPopUpMessage(screen.builder, FormatUtils.unescapeUnicodeAccents(response.getStatusLabel()), null);
    }
}
