package app.details.view;

import app.banking.items.ExpressTransfer;
import app.banking.items.MailScreen;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppState;
import com.b3g.tools.FormatUtils;
import d.c.z.s;
import d.c.z.m1.b_2;
import d.c.z.m1.d_2;
import java.util.ArrayList;

/**
 * The tab bar setPanelValue builds: one TabHeaderPanel per ViewEntry in a row, and under it the
 * panel of the selected entry. The first entry marked selected is shown first, else entry 0.
 */
public class TabController {
    final MenuPanel owner;
    final ArrayList<ViewEntry> entries;
    final ArrayList<TabHeaderPanel> tabs = new ArrayList<TabHeaderPanel>();
    final s header;
    final s body = new s(new b_2(2));

    TabController(MenuPanel owner, s target, ArrayList<ViewEntry> entries) {
        this.owner = owner;
        this.entries = entries;
        header = new s(new d_2(1, Math.max(1, entries.size())));
        int first = 0;
        for (int i = entries.size() - 1; i >= 0; i--) {
            TabHeaderPanel tab = new TabHeaderPanel();
            tab.code = String.valueOf(i);
            tab.value = entries.get(i).label;
            tabs.add(0, tab);
            if (entries.get(i).selected) {
                first = i;
            }
        }
        target.c6(header);
        target.c6(body);
        refreshListInteral(null, first);
    }

    /**
     * Shows the panel of entry pageIndex and marks its tab; model is the item the page was built
     * for and is not read.
     */
    void refreshListInteral(MailScreen model, int pageIndex) {
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).selected = i == pageIndex;
        }
        resetHeaderTabAtts();
        body.o7();
        if (pageIndex < entries.size()) {
            body.c6(entries.get(pageIndex).panel);
        }
        owner.pageIndex = pageIndex;
        body.j1().y7();
    }

    /**
     * Builds every tab header again with its entry's selected state.
     */
    void resetHeaderTabAtts() {
        header.o7();
        for (int i = 0; i < tabs.size(); i++) {
            final TabHeaderPanel tab = tabs.get(i);
            final int index = i;
            tab.selected = entries.get(i).selected;
            tab.panel = tab.buildPanel();
            tab.icon.K6(evt -> refreshListInteral(null, index));
            header.c6(tab.panel);
        }
        header.y7();
    }

    /**
     * Shows page pageIndex again after an express transfer was sent, then the reply: the transfer's
     * pop-up 72 when it was made (StatusLabel "000"), else the server's message.
     */
    static void doUpdate(int pageIndex, ExpressTransfer data, ServiceResponse response) {
        ActionScreen screen = AppState.getNavigator();
        screen.showPage(pageIndex);
        if (response.getStatusLabel().equals("000")) {
            screen.showInfoPopUp(72, data, screen.builder, null);
        } else {
            screen.showPopUpMessage(screen.builder, FormatUtils.unescapeUnicodeAccents(response.getStatusLabel()), null);
        }
    }
}
