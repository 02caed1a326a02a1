package app.details.view.menu;

import app.banking.items.ExchangeRate;
import app.details.view.ActionScreen;
import app.login.LoginController;
import com.b3g.cih.online.AppState;
import com.b3g.tools.FormatUtils;
import d.c.z.h_2;
import d.c.z.s;
import d.c.z.u;
import d.c.z.t1.e_2;
import java.io.IOException;

/**
 * The exchange rates (service 126, sent with the session "0000000", so before login too), from page
 * 90's row and the login form's button: a pop-up with each currency's sale rate in dirhams and the time
 * the rates were set. The rates are fetched once a session.
 */
public class ExchangeRatePopUp {

    public static void show(ActionScreen screen) {
        new ExchangeRate().loadRates();
        LoginController builder = screen.builder;
        final u host = new u();
        host.J7(new d.c.z.m1.a_2());
        try {
            e_2 resources = e_2.D("/cihv3.res");
            s popup = builder.loadPanel(resources, "PopUp");
            builder.getTitleLabel(popup).c8("Cours de change");
            for (ExchangeRate rate : AppState.getExchangeRates()) {
                builder.getSubtitleLabel(popup).C6(rate.date);
                s row = builder.createContainer(resources, "PopupItem2");
                builder.findItemTitle(row).C6(rate.currencyCode);
                builder.findDetailValue(row).c8(FormatUtils.formatAmount(String.valueOf(rate.customerSale), "MAD"));
                builder.getPopUpBody(popup).c6(row);
            }
            h_2 close = new h_2("Fermer");
            close.K6(event -> host.s8());
            builder.getPopUpBody(popup).c6(close);
            host.d6("Center", popup);
            host.zb("Center", true);
        } catch (IOException e) {
        }
    }
}
