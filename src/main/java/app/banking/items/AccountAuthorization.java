/*
 * Turns a vector of service entries into authorization items and renders one of them:
 * parseAuthorizations reads each entry's due date, effect date and amount, and createScreen shows
 * the due date and the amount only when asked for index 121.
 */
package app.banking.items;

import com.b3g.tools.FormatUtils;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Item for one authorization of an account, with due date, effect date and amount.
 */
public class AccountAuthorization extends MailScreen {

    public String dueDate, amount, effectDate;

    public AccountAuthorization() {
        super();
    }

    /**
     * Each element must be a Hashtable carrying DateEchenance, DateEff, Montant and
     * TypesAutorisation; a missing key makes toString throw NullPointerException and the whole
     * parse fails. An empty vector gives an empty list.
     */
    public static ArrayList<AccountAuthorization> parseAuthorizations(Vector entries) {
        ArrayList<AccountAuthorization> authorizations = new ArrayList<AccountAuthorization>();
        for (int i = 0; i < entries.size(); i++) {
            AccountAuthorization authorization = new AccountAuthorization();
            Hashtable entry = (Hashtable) entries.get(i);
            authorization.dueDate = entry.get("DateEchenance").toString();
            // A value longer than 10 characters keeps only its first 10, so a date followed by a
            // time keeps just the date part.
            if (authorization.dueDate.length() > 10)
                authorization.dueDate = authorization.dueDate.substring(0, 10);
            authorization.effectDate = entry.get("DateEff").toString();
            if (authorization.effectDate.length() > 10)
                authorization.effectDate = authorization.effectDate.substring(0, 10);
            String amount = entry.get("Montant").toString();
            FormatUtils.passThrough(amount);
            authorization.amount = amount;
            String type = entry.get("TypesAutorisation").toString();
            authorizations.add(authorization);
        }
        return authorizations;
    }

    @Override
    public d.c.z.s createScreen(LoginController c, d.c.z.t1.e_2 pool, int index, MailScreen mail, d.c.z.p p1, d.c.z.p p2) {
        // Any index other than 121 returns a newly constructed d.c.z.s and reads no field of this
        // item.
        if (index != 121) {
            return new d.c.z.s();
        }
        try {
            d.c.z.s screen = c.q(pool, "AccountAutorisationItemV2");
            if (dueDate.length() > 10)
                c.getLblBtnEffectDateV2Value(screen).C6(this.dueDate.substring(0, 10));
            else
                c.getLblBtnEffectDateV2Value(screen).C6(this.dueDate);

            c.getAutorisationBalanceValue(screen).C6(this.amount);
            return screen;
        } catch (Exception ex) {
            return new d.c.z.s();
        }
    }
}
