/*
 * Builds the loan page from the LoanItem passed as data: four figures, the repayment schedule
 * fetched by folder number, then a request form. The form's ENVOYER sends the folder number, the
 * motive and the chosen mode, and shows the answer's status label in a pop-up. title and mode add
 * to the inherited panel field, so they only make sense while build is filling it.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.LoanItem;
import app.banking.items.LoanReportRequest;
import app.banking.items.Repayment;
import com.b3g.tools.FormatUtils;
import d.c.z.a1;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.s0;
import d.c.z.m1.b_2;

/**
 * Page 11, a loan row of the home page's "Mes Prêts": the loan's detail, its repayment schedule
 * (service 70, Repayment rows 101) and a report or early-repayment request with its motive
 * (service 101), whose answer is shown in a pop-up.
 */
public class LoanPage extends Action {

    public LoanPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            // When data is not a LoanItem this cast throws, and the catch adds the error counter
            // to the panel.
            final LoanItem loan = (LoanItem) data;
            title(loan.label + " " + loan.folderNumber);
            panel.c6(new j0("Montant du prêt : " + loan.loanAmount));
            panel.c6(new j0("Capital restant dû : " + loan.remainingCapital));
            panel.c6(new j0("Mensualité : " + loan.monthlyPayment));
            panel.c6(new j0("Prochaine échéance : " + loan.dueDate));

            title("Échéancier");
            screen.fillItems(panel, new Repayment().fetchRepayments(loan.folderNumber), null, 101, null);

            title("Demande de report ou de remboursement anticipé");
            final s0 report = mode("Report d'échéance");
            mode("Remboursement anticipé");
            report.r7(true);
            panel.c6(new j0("Motif"));
            final a1 motive = new a1();
            motive.S4("TxtMotif");
            panel.c6(motive);
            // The request carries the folder number followed by ";", the motive text as it reads
            // at click time, and "1" when report.Z6() is true, else "2".
            row("ENVOYER", () -> screen.showPopUpMessage(screen.builder, FormatUtils.unescapeUnicodeAccents(
                    new LoanReportRequest().requestLoanReport(loan.folderNumber + ";", motive.z6(), report.Z6() ? "1" : "2").getStatusLabel()), null));
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    private void title(String text) {
        j0 title = new j0(text);
        title.x5("g_lblBlockTitle");
        panel.c6(title);
    }

    private s0 mode(String label) {
        s0 choice = new s0();
        choice.C6(label);
        choice.q7("LoanRequestMode");
        panel.c6(choice);
        return choice;
    }
}
