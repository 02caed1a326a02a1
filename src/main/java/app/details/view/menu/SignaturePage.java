package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.AmountCheckItem;
import app.banking.items.BillItem;
import app.banking.items.Creance;
import app.banking.items.Creditor;
import app.banking.items.DebtField;
import com.b3g.cih.online.AppState;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 22, the selected créance of the selected creditor: its form fields (service 900062), one
 * text field each (a value list's values as AmountCheckItem rows that fill it), and an alias that keeps
 * the contract as a favourite. "VALIDER" sends them as "name#value;" pairs for the unpaid items (service
 * 900063), publishes them and shows page 23, or page 32 in recharge mode.
 */
public class SignaturePage extends Action {

    public SignaturePage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            final Creditor creditor = AppState.getSelectedCreditor();
            final Creance creance = AppState.getSelectedCreance();
            final ArrayList<DebtField> fields = new DebtField().fetchFields(creditor.codeCreancier, creance.creanceCode);
            final ArrayList<a1> inputs = new ArrayList<a1>();
            panel.c6(new j0(creditor.nomCreancier + " - " + creance.creanceName));
            for (DebtField field : fields) {
                final a1 input = new a1();
                input.S4(field.fieldName);
                inputs.add(input);
                panel.c6(new j0(field.label));
                panel.c6(input);
                // A field with a value list (a recharge amount) lists the values; a touch on one fills the field.
                for (final AmountCheckItem value : field.values) {
                    s row = value.createScreen(screen.builder, screen.imageLoader, 33, null, null, null);
                    h_2 choose = screen.builder.findDemandAccountNumberButton(row);
                    choose.K6(event -> input.l7(value.amountValue));
                    row.K7(choose);
                    panel.c6(row);
                }
            }
            // A contract given an alias is kept as a favourite (fetchItems' ISFAVORITE and ALIAS).
            final a1 alias = new a1();
            alias.S4("Alias");
            panel.c6(new j0("Alias du favori (facultatif)"));
            panel.c6(alias);
            h_2 validate = new h_2("VALIDER");
            validate.K6(event -> {
                String formValues = "";
                for (int i = 0; i < fields.size(); i++) {
                    formValues += fields.get(i).fieldName + "#" + inputs.get(i).z6() + ";";
                }
                AppState.setUnpaidBills(new BillItem().fetchItems(900063, creditor.codeCreancier, creance.creanceCode, formValues, alias.z6().isEmpty() ? "0" : "1",
                        creditor.nomCreancier, creance.creanceName, alias.z6(), AppState.getServiceMode(), fields.size() > 0 ? fields.get(0).label : ""));
                screen.showPage(AppState.getServiceMode() == 1 ? 32 : 23);
            });
            panel.c6(validate);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
