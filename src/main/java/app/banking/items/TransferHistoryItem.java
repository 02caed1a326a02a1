/*
 * Represents one row of transfer history. populate fills seven private string fields from a
 * response entry, and createScreen fills the panel that loginController.q returns for
 * "TransferHistoric" from those fields. The row shows the transfer type and the amount with its
 * currency. Clicking the type element opens screen 59 and passes this item to it. Any exception
 * while building the row yields an empty panel instead.
 */
package app.banking.items;

import app.net.ServiceRequest;
import com.b3g.cih.online.AppState;
import d.c.z.p;
import d.c.z.s;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.t1.e_2;
import java.util.Hashtable;
import app.login.LoginController;

/**
 * Transfer history list item.
 * 
 */
public class TransferHistoryItem extends MailScreen {
    /**
     * Each field is written only by populate or its setter.
     */
    private String accountNumber;

    private String amount;

    private String amountCurrency;

    private String operationDate;

    private String studentName;

    private String transferCurrency;

    private String transferType;

    /**
     * Instantiates a new transfer history item.
     * 
     * @param req
     *            the service request
     */
    public TransferHistoryItem(final Object req) {
        // The argument must be a ServiceRequest or the cast throws ClassCastException. The demo
        // flag follows the current app mode, and navigator is not assigned here.
        request = (ServiceRequest) req;
        request.setDemo(AppState.getAppMode());

    }

    /**
     * creates the list row showing this transfer.
     * 
     * @param loginController
     *            the login controller
     * 
     * @param resLoader
     *            the res loader
     * 
     * @param actionID
     *            the action id
     * 
     * @param previousScreen
     *            the previous screen
     * 
     * @param helpPopup
     *            the help popup
     * 
     * @param menuPopup
     *            the menu popup
     * 
     * @return the created screen
     */
    @Override
    public s createScreen(final LoginController loginController,
            final e_2 resLoader, final int actionID,
            final MailScreen previousScreen, final p helpPopup,
            final p menuPopup)
    {

        s itemPanel;
        try {
            itemPanel = loginController.q(resLoader, "TransferHistoric");

            loginController.getBtnOperationEntitiledValueV2(itemPanel)
                    .C6(this.getTransferType());
            // Amount and currency are joined with one space, so "250.00" and "EUR" give "250.00
            // EUR"; an unset field prints as "null".
            loginController.getLblBalanceeValueV2(itemPanel)
                    .C6(this.getAmount() + " " + this.getAmountCurrency());
            // The listener needs the row itself, and this inside it would mean the listener, so
            // the item is captured here.
            final MailScreen item = this;
            loginController.getBtnOperationEntitiledValueV2(itemPanel).K6(
                    new b_2() {
                        @Override
                        public void r(final a_2 e)
                        {
                            // Passes this item, the controller and null to screen 59. This runs at
                            // click time, outside the try, so its exceptions are not turned into
                            // an empty panel.
                            AppState.getNavigator().showScreen(
                                    59,
                                    item, loginController, null);
                        }
                    });
        } catch (final Exception e) {
            // Any failure loading or filling the panel returns a new empty panel, so the caller
            // still gets a non-null row.
            itemPanel = new s();

        }
        return itemPanel;

    }

    /**
     * Every key is required: a missing one makes get return null, and toString then throws
     * NullPointerException. Fields set before that key stay assigned and the rest stay unchanged.
     * TRANSFER_CURRENCY and AMOUNT_CURRENCY are stored separately, and only AMOUNT_CURRENCY
     * appears in the row.
     */
    public void populate(final Hashtable data)
    {
        this.setAccountNumber(data.get("ACCOUNT_NUMBER").toString());
        this.setAmount(data.get("AMOUNT").toString());
        this.setTransferCurrency(data.get("TRANSFER_CURRENCY").toString());
        this.setAmountCurrency(data.get("AMOUNT_CURRENCY").toString());
        this.setStudentName(data.get("STUDENT_NAME").toString());
        this.setTransferType(data.get("TRANSFER_TYPE").toString());
        this.setOperationDate(data.get("OPERATION_DATE").toString());

    }

    public String getAccountNumber()
    {
        return this.accountNumber;
    }

    public String getAmount()
    {
        return this.amount;
    }

    public String getAmountCurrency()
    {
        return this.amountCurrency;
    }

    public String getOperationDate()
    {
        return this.operationDate;
    }

    public String getStudentName()
    {
        return this.studentName;
    }

    public String getTransferCurrency()
    {
        return this.transferCurrency;
    }

    public String getTransferType()
    {
        return this.transferType;
    }

    public void setAccountNumber(final String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    public void setAmount(final String amount)
    {
        this.amount = amount;
    }

    public void setAmountCurrency(final String amountCurrency)
    {
        this.amountCurrency = amountCurrency;
    }

    public void setOperationDate(final String operationDate)
    {
        this.operationDate = operationDate;
    }

    public void setStudentName(final String studentName)
    {
        this.studentName = studentName;
    }

    public void setTransferCurrency(final String transferCurrency)
    {
        this.transferCurrency = transferCurrency;
    }

    public void setTransferType(final String transferType)
    {
        this.transferType = transferType;
    }

    /**
     * Assigns navigator and leaves request unset; populate then fills the fields.
     */
    public TransferHistoryItem()
    {
        navigator = AppState.getNavigator();
    }

}
