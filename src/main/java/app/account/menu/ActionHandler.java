package app.account.menu;

import app.banking.items.InsuranceContract;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 171, an insurance contract row: the contract's product lists, each in the row view its item
 * class builds (savings and retirement 14, providence 15, Himaya 13, home 12, account 11). A
 * product the contract lacks has a null list and is left out.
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
            InsuranceContract contract = (InsuranceContract) data;
            add(contract.savingsList, 14, contract);
            add(contract.savingsPlusList, 14, contract);
            add(contract.retirementList, 14, contract);
            add(contract.educationRetirementList, 14, contract);
            add(contract.providenceList, 15, contract);
            add(contract.himayaList, 13, contract);
            add(contract.habitationList, 12, contract);
            add(contract.accountList, 11, contract);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    private void add(ArrayList items, int type, InsuranceContract contract) {
        if (items != null) {
            screen.fillItems(panel, items, AppController.notifier.getLocaleCode(), type, contract);
        }
    }
}
