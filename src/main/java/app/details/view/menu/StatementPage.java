/*
 * Builds the e-documents page: a row of fiscal-year buttons above a single documents container.
 * That container is a field, so showDocuments can empty and refill it each time a year button is
 * tapped. At build time the default year is selected and its documents are loaded without a tap.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.DocumentHistoryItem;
import app.banking.items.FiscalYear;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.s0;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Page 7, the side menu's "Mes E-Documents": the client's fiscal years (service 120), the default
 * one chosen, and the documents of the chosen year (service DOCUMENTS) as DocumentHistoryItem rows,
 * whose "Envoyer" e-mails one (service 900085).
 */
public class StatementPage extends Action {

    public static final int DOCUMENTS = 901002;

    /**
     * Created once per page and added to the panel in build; showDocuments fills it and empties it
     * again.
     */
    private final s documents = new s(new b_2(2));

    public StatementPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            s years = new s(new b_2(1));
            s0 chosen = null;
            for (final FiscalYear year : new FiscalYear().fetchYears(AppController.notifier.getSession().getUser().clientId)) {
                s0 button = new s0();
                button.C6(year.year);
                button.q7("FiscalYear");
                button.K6(ev -> showDocuments(year.year));
                years.c6(button);
                // Takes the first year, then any later year flagged default; if several are
                // flagged, the last one wins. Example: 2022 false, 2023 true, 2024 false chooses
                // 2023.
                if (chosen == null || year.isDefault.equals("true")) {
                    chosen = button;
                }
            }
            panel.c6(years);
            panel.c6(documents);
            // With no years, no request is sent and the documents block stays empty.
            if (chosen != null) {
                chosen.r7(true);
                showDocuments(chosen.d6());
            }
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /** The documents of a year; a "999" reply shows its message instead. */
    void showDocuments(String year) {
        // Emptied first, so switching years does not stack rows from the earlier year.
        documents.o7();
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
        params.put("YEAR", year);
        ServiceResponse response = new ServiceDispatcher().sendFirst(DOCUMENTS, AppController.notifier.getSession().getUser().sessionId, params);
        if (response.getStatusCode().equals("000")) {
            ArrayList<DocumentHistoryItem> items = new ArrayList<DocumentHistoryItem>();
            // The last paramOut entry is skipped; with four entries, items 0 to 2 become rows. An
            // empty paramOut gives a bound of -1, so no rows are made.
            for (int i = 0; i < response.getParamOut().size() - 1; i++) {
                DocumentHistoryItem item = new DocumentHistoryItem();
                item.loadFromMap((Hashtable) response.getParamOut().get(i));
                items.add(item);
            }
            screen.fillItems(documents, items, AppController.notifier.getLocaleCode(), 0, null);
        } else {
            // Any code other than "000" ends here, not only "999".
            documents.c6(screen.findPanel(response.getStatusLabel()));
        }
        documents.y7();
    }
}
