/*
 * Holds one levy record (processing date, status, motif, amount and contract reference) and draws
 * it as a RecurringDetailItemV2 row. parseLevyDetails builds the records from a Vector of
 * Hashtables. createScreen shows the date and amount and, when the date button is tapped, opens
 * info popup 7 for this record.
 */
package app.banking.items;

import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class LevyDetail extends MailScreen {
    public String processingDate, status, motif, amount, contractRef;

    public LevyDetail() {
        navigator = AppController.AppState.getNavigator();
    }

    /**
     * Each element must be a Hashtable holding Amount, Motif, ProcissingDate (spelled so), Status,
     * ContestationDate and ContractRef; a missing key throws NullPointerException. Status has its
     * accents unescaped before it is stored.
     */
    public static ArrayList<LevyDetail> parseLevyDetails(Vector details) {
        ArrayList<LevyDetail> res = new ArrayList<LevyDetail>();
        for (int i = 0; i < details.size(); i++) {
            LevyDetail ld = new LevyDetail();
            Hashtable hash = (Hashtable) details.get(i);
            ld.amount = hash.get("Amount").toString();
            ld.motif = hash.get("Motif").toString();
            ld.processingDate = hash.get("ProcissingDate").toString();
            ld.status = hash.get("Status").toString();
            ld.status = FormatUtils.unescapeUnicodeAccents(ld.status);
            hash.get("ContestationDate").toString();
            ld.contractRef = hash.get("ContractRef").toString();
            res.add(ld);
        }
        return res;
    }

    @Override
    public s createScreen(final LoginController loginController, final e_2 imageLoader, int index, final MailScreen mailScreen, p popUp1, p popUp2) {
        s p = loginController.createPanel(imageLoader, "RecurringDetailItemV2");
        // Keeps the first ten characters of processingDate; a shorter string throws
        // StringIndexOutOfBoundsException.
        loginController.findBtnRecurringDateValueV2(p).C6(processingDate.substring(0, 10));
        loginController.findAmountValue(p).C6(amount);
        final LevyDetail aLevyDetailRef = this;
        loginController.findBtnRecurringDateValueV2(p).K6(new b_2() {
            @Override
            public void r(a_2 ev) {
                AppController.AppState.getNavigator().showInfoPopUp(7, aLevyDetailRef, loginController, mailScreen);
            }
        });
        return p;
    }
}
