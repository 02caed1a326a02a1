/*
 * Builds one selectable row for an unpaid item and keeps a shared running total in step with it.
 * createScreen nests panels around a check box, a tappable label and a price label. Tapping the
 * label flips the row between two style strings, sets isSelected to "1" or "0", and adds prixTtc
 * to, or subtracts it from, the amount held in generalPopUp. The total lives only in that popup,
 * so every row built with the same popup adds into the same figure. serialize flattens part of the
 * row's fields into a Key#value; string.
 */
package app.banking.items;

import app.login.LoginController;
import com.b3g.cih.online.AppController.AppState;
import com.b3g.tools.FormatUtils;

public class AccountOperationItem extends MailScreen {
    public String dateFacture;
    public String description;
    public String idArticle;
    public String prixTtc;
    public String referenceNumber;
    public String typeArticle;
    /**
     * Holds "1" after the row is tapped into the selected state and "0" after it is tapped out. It
     * stays null until the first tap.
     */
    public String isSelected;
    public String referenceFatourati;
    public String valeurFrais;
    public String unpaidSize;
    public String formInputTitle;
    public String formInputValue;
    public String formInputLabel;
    public String rank;
    public String articleCode;
    public String customerId;
    public String amountText;
    public String bankAccount;
    public String feeLabel;
    public String feeCode;


    /**
     * Takes the navigator from the app state, because createScreen looks up the check box icons
     * through navigator.resources.
     */
    public AccountOperationItem() {
        navigator = AppState.getNavigator();
    }

    /**
     * Any Exception thrown while the row is built, including one from a null articleCode, is
     * caught and turns into an empty container. Callers therefore always get a non-null panel
     * back.
     */
    @Override
    public d.c.z.s createScreen(final LoginController controller, final d.c.z.t1.e_2 imgLoader, final int schemeID, final MailScreen prevMS, final d.c.z.p generalPopUp, final d.c.z.p openedPopUp) {
        try {
        final d.c.z.s panel = new d.c.z.s(new d.c.z.m1.b_2(2));
        panel.G4(false);
        panel.k5(false);
            panel.x5("acd_AccountOperationItemV222");
        String label;

        final d.c.z.m1.c_2 constraints = new d.c.z.m1.c_2();
        constraints.r(1);
        constraints.t(4);
        constraints.s(true);
        final d.c.z.s panel2 = new d.c.z.s(constraints);
        panel2.G4(false);
        panel2.k5(false);
        panel2.x5("g_cntV2In");
        final d.c.z.s panel3 = new d.c.z.s(new d.c.z.m1.b_2(2));
        panel3.G4(false);
        panel3.k5(false);
        panel3.x5("g_cntV2In");
        final d.c.z.s panel4 = new d.c.z.s(new d.c.z.m1.b_2(1));
        panel4.G4(false);
        panel4.k5(true);
        panel4.x5("g_cntDebitCredit");
         final d.c.z.m checkBox = new d.c.z.m();
        (checkBox).x5("mtc_checkBoxImpaye");
        (checkBox).C6(" ");
        (checkBox).d(navigator.resources.n("icone_selected_ligne.png"));
        (checkBox).i(navigator.resources.n("icone_selected_ligne_w.png"));
        (checkBox).k7(true);
        // Rows whose articleCode is "1006" use their description as the label text, and all other
        // rows use idArticle. equals is called on articleCode, so a null code throws and ends in
        // the catch below.
        if (this.articleCode.equals("1006")){   label = this.description; }else{ label = this.idArticle; }
        (checkBox).D4(false);
        (checkBox).v5(true);
        (checkBox).F6(4);
        (checkBox).D6(1);
        final d.c.z.h_2 btnOperationEntitiledValueV = new d.c.z.h_2(label);
        btnOperationEntitiledValueV.D6(1);
        btnOperationEntitiledValueV.F6(4);
        btnOperationEntitiledValueV.k5(false);
        btnOperationEntitiledValueV.G4(false);
        btnOperationEntitiledValueV.x5("ac_lblitemDetailValue");
        // toggles the selection and adds or removes this amount from the total label
        btnOperationEntitiledValueV.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(final d.c.z.j1.a_2 actionEvent) {
                // The row counts as unselected while panel.I1() returns the same string given to
                // x5 at build time. Any other value counts as selected and takes the else branch.
                if (panel.I1().equals("acd_AccountOperationItemV222")) {
                    panel.x5("acd_AccountOperationItemV444");
                    AccountOperationItem.this.isSelected = "1";
                    checkBox.D4(true);
                        // Amounts are scaled to whole hundredths before adding. Example: a total of
                        // 100 and a prixTtc of 12.5 give (10000 + 1250) / 100 = 112.5. The appended
                        // "0" then makes "112.50" before spacing.
                        double parseDouble = Math.round(FormatUtils.parseDoubleSafe(AccountOperationItem.this.prixTtc) * 100.0);
                        parseDouble = (Math.round(FormatUtils.parseDoubleSafe(((d.c.z.j0) generalPopUp).d6()) * 100.0) + parseDouble) / 100.0;
                        String formattedAmount = "" + parseDouble;
                        formattedAmount = FormatUtils.formatAmountWithSpaces(formattedAmount+ "0");
                        ((d.c.z.j0) generalPopUp).C6("" + formattedAmount);
                    panel.y7();

                }
                else {
                    panel.x5("acd_AccountOperationItemV222");
                    AccountOperationItem.this.isSelected = "0";
                    checkBox.D4(false);
                    // Removal mirrors addition: both amounts are scaled to whole hundredths, then
                    // the item's share is subtracted. Example: a total of 112.5 and a prixTtc of
                    // 12.5 give (11250 - 1250) / 100 = 100.0, which is shown as "100.00".
                    double parseDouble = Math.round(FormatUtils.parseDoubleSafe(AccountOperationItem.this.prixTtc) * 100.0);
                    parseDouble = (Math.round(FormatUtils.parseDoubleSafe(((d.c.z.j0) generalPopUp).d6()) * 100.0) - parseDouble) / 100.0;
                    String formattedAmount = "" + parseDouble;
                    formattedAmount = FormatUtils.formatAmountWithSpaces(formattedAmount + "0");
                    ((d.c.z.j0) generalPopUp).C6("" + formattedAmount);
                    panel.y7();
                }
                panel.y7();
            }
        });
        panel4.c6(checkBox);
        panel4.c6(btnOperationEntitiledValueV);
        final d.c.z.s amountPanel = new d.c.z.s(new d.c.z.m1.b_2(2));
        amountPanel.G4(false);
        amountPanel.k5(false);
        amountPanel.x5("g_cntV2In");
        final d.c.z.m1.c_2 constraints2 = new d.c.z.m1.c_2();
        constraints2.r(3);
        constraints2.t(4);
        final d.c.z.s panel5 = new d.c.z.s(constraints2);
        panel5.G4(false);
        panel5.k5(true);
        panel5.x5("Container");
        // The price label shows the raw prixTtc text with " DH" appended and no formatting. The
        // total label, by contrast, goes through FormatUtils.formatAmountWithSpaces.
        final d.c.z.h_2 BtnBalanceValueF = new d.c.z.h_2(this.prixTtc + " DH");
        BtnBalanceValueF.o6(1);
        BtnBalanceValueF.F6(4);
        BtnBalanceValueF.k5(false);
        BtnBalanceValueF.G4(false);
        BtnBalanceValueF.x5("g_lblBalanceValueF");
        panel5.c6(BtnBalanceValueF);

        panel3.c6(panel4);
        amountPanel.c6(panel5);
        panel2.c6(panel3);
        panel2.c6(amountPanel);
        panel.c6(panel2);
        panel.K7(btnOperationEntitiledValueV);
        return panel;
        } catch (Exception ex) {
        return new d.c.z.s();
        }
    }

    /**
     * Writes thirteen fields as Key#value; pairs in a fixed order, and a null field is written as
     * the text "null" by string concatenation. The fields declared from rank onward, including
     * articleCode and customerId, are not written.
     */
    public String serialize(){
        String serialized = "";
        serialized = serialized + "DateFacture#" + dateFacture + ";";
        serialized = serialized + "Description#" + description + ";";
        serialized = serialized + "IdArticle#" + idArticle + ";";
        serialized = serialized + "PrixTTC#" + prixTtc + ";";
        serialized = serialized + "ReferenceNumber#" + referenceNumber + ";";
        serialized = serialized + "TypeArticle#" + typeArticle + ";";
        serialized = serialized + "IsSelected#" + isSelected + ";";
        serialized = serialized + "ReferenceFatourati#" + referenceFatourati + ";";
        serialized = serialized + "ValeurFrais#" + valeurFrais + ";";
        serialized = serialized + "UnpaidSize#" + unpaidSize + ";";
        serialized = serialized + "FormInputTitle#" + formInputTitle + ";";
        serialized = serialized + "FormInputValue#" + formInputValue + ";";
        serialized = serialized + "FormInputLabel#" + formInputLabel + ";";
        return serialized;
    }
}
