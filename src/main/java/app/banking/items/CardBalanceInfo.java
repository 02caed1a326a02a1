/*
 * Parses a prepaid card balance response and renders its sub-lists as rows. parseList sends each
 * entry of getParamOut except the last to parseResponse, which reads consumption and balance. It
 * passes the "AvailableList", "ListLieuRecharge" and "ListRecharge" vectors to parseCards,
 * parseCurrencies and parseRecharges on the inner classes. Those inner classes are non-static, so
 * each instance is bound to an enclosing CardBalanceInfo, and the parse methods create them from
 * inside an instance. Their createScreen methods build one row per record and show amounts with a
 * " MAD" suffix.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.a0.n;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.p;
import d.c.z.s;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.t1.e_2;
import d.c.z.t1.f_2;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class CardBalanceInfo extends MailScreen {

    /**
     * Filled from "ConsomationPrep" and "SoldeCartePrep" in turn, trimmed, or "" when the key is
     * absent.
     */
    public String consumption;
    public String balance;
    /**
     * None of the three lists is null after parseResponse: a missing key gives an empty ArrayList.
     */
    public ArrayList<CardDotation> cardList;
    public ArrayList<CurrencyOperation> rechargePlaces;
    public ArrayList<RechargeRecord> rechargeList;

    public CardBalanceInfo(Object request){
        this.request = (ServiceRequest) request;
        this.request.setDemo(AppController.isDemo());
    }

    public ArrayList<CardBalanceInfo> parseList(ServiceResponse rep){
        ArrayList<CardBalanceInfo> list = new ArrayList<>();
        for (int i = 0; i < rep.getParamOut().size()-1; i++) {
            CardBalanceInfo info = new CardBalanceInfo();
            info = parseResponse((Hashtable) rep.getParamOut().get(i));
            list.add(info);
        }
        return list;
    }

    public CardBalanceInfo parseResponse(Hashtable h) {
        CardBalanceInfo info = new CardBalanceInfo();
        if (h.get("AvailableDebit") != null) {
            String AvailableDebit = h.get("AvailableDebit").toString().trim();
        }

        if (h.get("AvailablePrep") != null) {
            String AvailablePrep = h.get("AvailablePrep").toString().trim();
        }

        if (h.get("ConsomationPrep") != null) {
            info.consumption = h.get("ConsomationPrep").toString().trim();
        } else {
            info.consumption = "";
        }

        if (h.get("SoldeCartePrep") != null) {
            info.balance = h.get("SoldeCartePrep").toString().trim();
        } else {
            info.balance = "";
        }

        if (h.get("TotalAvailable") != null) {
            String TotalAvailable = h.get("TotalAvailable").toString().trim();
        }

        if (h.get("TotalConsomcarte") != null) {
            String TotalConsomcarte = h.get("TotalConsomcarte").toString().trim();
        }

        // The value must be a Vector whose elements are Hashtables; any other type throws
        // ClassCastException during the cast.
        if (h.get("AvailableList") != null) {
            CardDotation cardDotation = new CardDotation();
            info.cardList = cardDotation.parseCards((Vector) h.get("AvailableList"));
        } else {
            info.cardList = new ArrayList<>();
        }

        if (h.get("ListLieuRecharge") != null) {
            CurrencyOperation currencyOperation = new CurrencyOperation();
            info.rechargePlaces = currencyOperation.parseCurrencies((Vector) h.get("ListLieuRecharge"));
        } else {
            info.rechargePlaces = new ArrayList<>();
        }

        if (h.get("ListRecharge") != null) {
            RechargeRecord rechargeRecord = new RechargeRecord();
            info.rechargeList = rechargeRecord.parseRecharges((Vector) h.get("ListRecharge"));
        } else {
            info.rechargeList = new ArrayList<>();
        }

        return info;
    }

    public CardBalanceInfo(){ this.navigator = AppController.getNavigator();}

    @Override
    public s createScreen(LoginController con, e_2 loader, int action, MailScreen mailScreen, p bloq, p secondfa)
    {
        return null;
    }

    /**
     * One allowance row: a masked card number, its amount, and a card image chosen from
     * AppController.accountType.
     */
    public class CardDotation extends MailScreen
    {
        public String cardNumber;
        public String amount;

        @Override
        public s createScreen(LoginController con, e_2 loader, int action, MailScreen mailScreen, p bloq, p secondfa){
            f_2 ml = new f_2();
            s item = ml.s("/cihv3", "dotationCardPrepaidItem");
            j0 num = (j0) ml.w("lblCardNumberValueV2", item);

            // mask all but the last four digits
            String prefix = "";
            // For example a 16-digit number shows 12 stars followed by its last four digits; a
            // number of four characters or fewer shows as it is.
            for (int i = 0; i < cardNumber.length()-4; i++) {
                prefix += "*";
            }
            // Math.max stops substring from getting a negative start when the number has fewer
            // than four characters; parseCard stores "" for a missing number, so cardNumber is not
            // null on that path.
            num.C6(prefix+cardNumber.substring(Math.max(0, cardNumber.length()-4),cardNumber.length()));
            // The amount is written into the label that this layout names
            // "lblCardExpirationDateValueV2".
            j0 amountLbl = (j0) ml.w("lblCardExpirationDateValueV2", item);
            amountLbl.C6(amount+" MAD");

            h_2 btnImg = (h_2) ml.w("btnCardImage", item);

            // Only accountType "300" and "0301" set an image; any other value leaves the button as
            // the layout loads it, and a null accountType throws NullPointerException.
            if(AppController.accountType.equals("300"))
            {
                btnImg.i(loader.n("carte_moussafir.png"));
            }
            else if(AppController.accountType.equals("0301"))
            {
                btnImg.i(loader.n("carte_internet.png"));
            }
            return item;
        }

        public CardDotation() {
            super();
        }

        /**
         * An empty vector gives an empty list; each element is cast to Hashtable.
         */
        public ArrayList<CardDotation> parseCards(Vector cardlist) {
            ArrayList<CardDotation> list = new ArrayList<>();
            for (int i = 0; i < cardlist.size(); i++)
                list.add(parseCard((Hashtable)cardlist.get(i)));
            return list;
        }

        public CardDotation parseCard(Hashtable h) {
            // The new instance is bound to the same enclosing CardBalanceInfo as this one.
            CardDotation dotation = new CardDotation();

            if (h.get("Carte") != null) {
                dotation.cardNumber = h.get("Carte").toString().trim();
            } else {
                dotation.cardNumber = "";
            }

            if (h.get("Montant") != null) {
                dotation.amount = h.get("Montant").toString().trim();
            } else {
                dotation.amount = "";
            }

            return dotation;
        }
    }

    /**
     * One recharge row that shows the channel text and an amount styled by its sign; the parsed
     * date is not drawn here.
     */
    public class RechargeRecord extends MailScreen {
        public String channel;
        public String date;
        public String amount;

        @Override
        public s createScreen(LoginController con, e_2 loader, int action, MailScreen mailScreen, p bloq, p secondfa){
            s item = con.q(loader,"CardOperationV2");
            // Repeats while channel still holds two adjacent spaces, rewriting the field on this
            // record on each pass.
            while(channel.indexOf("  ") != -1)
                channel = n.a(channel, "  ", " ");
            con.getBtnOperationEntitiledValueV2(item).C6(channel);
            con.getLblBalanceeValueV2(item).C6(amount+" MAD");
            // Style g_lblBalanceValueF is used only when the parsed amount is above zero, as for
            // "120.50"; "0" or a negative amount gets g_lblBalanceValueFD.
            if(FormatUtils.parseDoubleSafe(amount) > 0.0)
                con.getLblBalanceeValueV2(item).x5("g_lblBalanceValueF");
            else
                con.getLblBalanceeValueV2(item).x5("g_lblBalanceValueFD");
            return item;
        }

        public RechargeRecord() {
            super();
        }

        public ArrayList<RechargeRecord> parseRecharges(Vector rechargelist) {
            ArrayList<RechargeRecord> list = new ArrayList<>();
            for (int i = 0; i < rechargelist.size(); i++)
                list.add(parseRecharge((Hashtable)rechargelist.get(i)));
            return list;
        }

        /**
         * A missing Canal, Date or Montant becomes "", so an empty channel skips the space loop
         * and an empty amount shows as " MAD".
         */
        public RechargeRecord parseRecharge(Hashtable h) {
            RechargeRecord record = new RechargeRecord();

            if (h.get("Canal") != null) {
                record.channel = h.get("Canal").toString().trim();
            } else {
                record.channel = "";
            }

            if (h.get("Consu") != null) {
                String Consu = h.get("Consu").toString().trim();
            }

            if (h.get("Date") != null) {
                record.date = h.get("Date").toString().trim();
            } else {
                record.date = "";
            }

            if (h.get("Montant") != null) {
                record.amount = h.get("Montant").toString().trim();
            } else {
                record.amount = "";
            }

            if (h.get("Solde") != null) {
                String Solde = h.get("Solde").toString().trim();
            }

            return record;
        }
    }

    /**
     * One recharge-place row: the place name, the MAD amount styled by its sign, and a handler
     * that opens screen 76 for this operation.
     */
    public class CurrencyOperation extends MailScreen {
        public String rate;
        public String date;
        public String place;
        public String devAmount;
        public String madAmount;
        public String displayAmount;

        @Override
        public s createScreen(LoginController con, e_2 loader, int action, MailScreen mailScreen, p bloq, p secondfa){
            s item = con.q(loader,"CardOperationV2");
            while(place.indexOf("  ") != -1)
                place = n.a(place, "  "," ");
            // Places longer than 25 characters are cut to their first 25, so a 30-character place
            // loses its last five; the cut happens after spaces are collapsed.
            if(place.length() > 25)
                con.getBtnOperationEntitiledValueV2(item).C6(place.substring(0,25));
            else
                con.getBtnOperationEntitiledValueV2(item).C6(place);
            con.getLblBalanceeValueV2(item).C6(madAmount+" MAD");
            if(FormatUtils.parseDoubleSafe(madAmount) > 0.0)
                con.getLblBalanceeValueV2(item).x5("g_lblBalanceValueF");
            else
                con.getLblBalanceeValueV2(item).x5("g_lblBalanceValueFD");
            // The final local lets the anonymous handler pass this operation to openScreen,
            // together with the controller and the mailScreen given to createScreen.
            final CurrencyOperation operation = this;
            con.getBtnOperationEntitiledValueV2(item).K6(new b_2() {
                @Override
                public void r(a_2 ae) {
                    AppController.getNavigator().openScreen(76, operation, con, mailScreen);
                }
            });
            return item;
        }

        public CurrencyOperation() {
            super();
        }

        public ArrayList<CurrencyOperation> parseCurrencies(Vector currencylist) {
            ArrayList<CurrencyOperation> list = new ArrayList<>();
            for (int i = 0; i < currencylist.size(); i++)
                list.add(parseCurrency((Hashtable) currencylist.get(i)));
            return list;
        }

        /**
         * Each stored field is trimmed, or set to "" when its key is absent, so createScreen gets
         * no null place or madAmount from this path.
         */
        public CurrencyOperation parseCurrency(Hashtable h) {
            CurrencyOperation operation = new CurrencyOperation();

            if (h.get("Cours") != null) {
                operation.rate = h.get("Cours").toString().trim();
            } else {
                operation.rate = "";
            }

            if (h.get("Date") != null) {
                operation.date = h.get("Date").toString().trim();
            } else {
                operation.date = "";
            }

            if (h.get("Lieu") != null) {
                operation.place = h.get("Lieu").toString().trim();
            } else {
                operation.place = "";
            }

            if (h.get("MontantDev") != null) {
                operation.devAmount = h.get("MontantDev").toString().trim();
            } else {
                operation.devAmount = "";
            }

            if (h.get("MontantMad") != null) {
                operation.madAmount = h.get("MontantMad").toString().trim();
            } else {
                operation.madAmount = "";
            }

            if (h.get("Site") != null) {
                String Site = h.get("Site").toString().trim();
            }

            if (h.get("Type") != null) {
                String Type = h.get("Type").toString().trim();
            }

            return operation;
        }
    }
}
