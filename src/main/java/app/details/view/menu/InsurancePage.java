/*
 * Builds page 10's list of insurance contracts: build loads them through InsuranceContract and
 * passes a non-empty result, with the notifier's locale code, to the screen's fillItems as view-10
 * rows; an empty list shows a "no contract" panel instead.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.InsuranceContract;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 10: the client's insurance contracts (service 900122), as InsuranceContract rows (view 10),
 * each opening the contract's page.
 */
public class InsurancePage extends Action {

    public InsurancePage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        // An exception from loading or filling adds the error counter, and the panel is still
        // returned.
        try {
            ArrayList contracts = new InsuranceContract().loadContracts();
            if (contracts.size() > 0) {
                screen.fillItems(panel, contracts, AppController.notifier.getLocaleCode(), 10, new InsuranceContract());
            } else {
                panel.c6(screen.findPanel("Vous n'avez aucun contrat"));
            }
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
