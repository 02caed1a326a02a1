package app.details.view.menu;

/**
 * Page 98, a message opened from the inbox off iOS outside a reply: page 95 in the
 * "MessagerieReponseForSend" layout, which has no reply button.
 */
public class DocumentPage extends AlertPage {

    public DocumentPage(Object screen, Object data, int code) {
        super(screen, data, code);
        layout = "MessagerieReponseForSend";
    }
}
