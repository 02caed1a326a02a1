package app.account.menu;

import app.banking.items.BillItem;
import app.banking.items.BillerPayment;
import d.c.z.h_2;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 28 for one payment of a favourite's history (a BillerPayment row): the items it paid, read-only
 * (BillItem view 281), each opening the payment's detail pop-up 15.
 */
public class PageTransition extends Action {

    public PageTransition(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        final BillerPayment payment = (BillerPayment) data;
        h_2 title = new h_2(screen.valueFor(15, payment));
        title.x5("ad_BtnTab");
        panel.c6(title);
        for (final BillItem item : payment.unpaidItems) {
            s row = item.createScreen(screen.builder, screen.imageLoader, 281, payment, null, null);
            ((h_2) row.getLead()).K6(event -> screen.showInfoPopUp(15, payment, screen.builder, item));
            panel.c6(row);
        }
        return panel;
    }
}
