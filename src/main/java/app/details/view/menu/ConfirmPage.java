package app.details.view.menu;

/**
 * Page 33, the home page's "Effectuez une recharge" tile (open mode 1): page 25 for recharges,
 * with biller type 1.
 */
public class ConfirmPage extends ChargePage {

    public ConfirmPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public d.c.z.s build() {
        return buildBills(1);
    }
}
