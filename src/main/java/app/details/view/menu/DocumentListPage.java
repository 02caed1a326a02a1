package app.details.view.menu;

/**
 * Page 32, a favourite's "Recharger" button (open mode 1): page 23 with single-choice rows.
 */
public class DocumentListPage extends TicketPage {

    public DocumentListPage(Object screen, Object data, int code) {
        super(screen, data, code);
        rowType = 282;
    }
}
