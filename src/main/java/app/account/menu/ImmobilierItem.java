package app.account.menu;

/**
 * The "IMMOBILIER" tab of the loan simulator (page 15), the same as the "CONSOMMATION" tab.
 */
public class ImmobilierItem extends ConsommationItem {

    public ImmobilierItem(Object screen, Object data, int code) {
        super(screen, data, code);
    }
}
