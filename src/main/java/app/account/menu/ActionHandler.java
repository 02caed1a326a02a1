package app.account.menu;

import app.banking.items.InsuranceContract;
import app.banking.items.MailScreen;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Page 171, an insurance contract row: the contract's product lists, each in the row view its item
 * class builds (savings and retirement 14, providence 15, Himaya 13, home 12, account 11), each
 * item given the contract its row shows. A product the contract lacks has a null list and is left
 * out.
 */
public class ActionHandler extends Action {

    public ActionHandler(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            final InsuranceContract contract = (InsuranceContract) data;
            add(contract.savingsList, 14, item -> item.contract = contract);
            add(contract.savingsPlusList, 14, item -> item.info = contract);
            add(contract.retirementList, 14, item -> item.insurance = contract);
            add(contract.educationRetirementList, 14, item -> item.contract = contract);
            add(contract.providenceList, 15, item -> item.contract = contract);
            add(contract.himayaList, 13, item -> item.insuranceData = contract);
            add(contract.habitationList, 12, item -> item.contract = contract);
            add(contract.accountList, 11, item -> item.contract = contract);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /** Each item of a product list gets the contract its row shows, under the field its class names. */
    private <T extends MailScreen> void add(ArrayList<T> items, int type, Consumer<T> parent) {
        if (items != null) {
            items.forEach(parent);
            screen.fillItems(panel, items, AppController.notifier.getLocaleCode(), type, (InsuranceContract) data);
        }
    }
}
