package app.details.view;

import app.account.menu.Action;
import app.banking.items.AccountInfo;
import app.banking.items.AccountRecord;
import app.banking.items.MailScreen;
import app.login.LoginController;
import d.c.z.a0;
import d.c.z.b1;
import d.c.z.e0;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.p;
import d.c.z.s;
import d.c.z.s0;
import d.c.z.z0;
import d.c.z.m1.b_2;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * The navigator of the main form: the builder, the theme and the page history, and the lists,
 * blocks and tab bars the pages are made of. Each list row is an item's createScreen for the
 * row type the page passes.
 */
public class MenuPanel extends ActionScreen {
    /**
     * The notification bell in the header of the main form; HomeDashboard sets its icon.
     */
    public static h_2 activationIcon;
    /**
     * Index of the tab the last tab bar shows; MenuListener sets it back to 0.
     */
    public int pageIndex;
    /**
     * Whether the beneficiary notification block is shown (ToggleListener).
     */
    public boolean toggled;
    /**
     * The item each list row was built from.
     */
    final WeakHashMap<p, MailScreen> rowItems = new WeakHashMap<p, MailScreen>();

    public MenuPanel(LoginController builder, e_2 theme) {
        this.builder = builder;
        imageLoader = resources = theme;
        history = new ArrayList<Action>();
    }

    /**
     * The main form is shown: its back button goes back through the pages, its home button is
     * the one hidden while home builds, and the bell opens the notifications (page 102).
     */
    public void attachListener(s panel, a0 form) {
        context = form;
        backButton = (h_2) cache.w("BtnBack", form);
        homeButton = (h_2) cache.w("BtnOpenHome", form);
        activationIcon = new h_2();
        activationIcon.S4("BtnNotifications");
        activationIcon.i(imageLoader.n("nonActiv1.png"));
        activationIcon.K6(evt -> showPage(102));
        ((s) cache.w("Header", form)).c6(activationIcon);
    }

    /**
     * The login form is shown: the container screens are laid out on it.
     */
    public void detachListener(s panel, a0 form) {
        context = form;
        currentPanel = panel;
    }

    public void reset() {
        context.y7();
    }

    public void refreshScreen(int code) {
        showPage(code);
    }

    public AccountInfo getAccountInfo(s row) {
        return (AccountInfo) rowItems.get(row);
    }

    public AccountRecord getAccountRecord(s row) {
        return (AccountRecord) rowItems.get(row);
    }

    public void fillItems(s panel, List<? extends MailScreen> items, String title, int type, MailScreen selected) {
        fillItemsWithFooter(panel, items, title, type, selected, null, null);
    }

    public void fillItemsWithHeader(s panel, List<? extends MailScreen> items, String title, int type, MailScreen selected, p header) {
        fillItemsWithFooter(panel, items, title, type, selected, header, null);
    }

    public void fillItemsWithFooter(s panel, List<? extends MailScreen> items, String title, int type, MailScreen selected, p header, p footer) {
        for (MailScreen item : items) {
            s row = item.createScreen(builder, imageLoader, type, selected, header, footer);
            if (row != null) {
                rowItems.put(row, item);
                panel.c6(row);
            }
        }
        panel.y7();
    }

    /**
     * A table of the items' rows of the given type, one tab each: a touch on a row makes its tab the
     * selected one. Its rows map back to their items (getAccountInfo).
     */
    public z0 createTable(List<? extends MailScreen> items, int type) {
        final z0 table = new z0();
        for (MailScreen item : items) {
            s row = item.createScreen(builder, imageLoader, type, null, null, null);
            final int index = table.O6();
            s0 pick = new s0();
            pick.q7("table");
            pick.K6(evt -> table.setSelectedIndex(index));
            row.c6(pick);
            row.K7(pick);
            rowItems.put(row, item);
            table.addTab(null, row);
        }
        return table;
    }

    /**
     * Runs a RowChangeHandler for the column id (66: the status and delete buttons, 17: the card
     * beneficiary's notification block) at each change of the table's tab, and once for the tab
     * shown; rows holds one indicator per tab.
     */
    public void onRowChange(z0 table, s rows, int columnId, p target, p activateButton, p extra) {
        RowChangeHandler handler = new RowChangeHandler(this, 0, rows, table, columnId, target, activateButton, extra);
        table.addSelectionListener(handler);
        handler.a(-1, table.getSelectedIndex());
    }

    public s findPanel(String name) {
        return findPanelIn(name, "g_CntTranspMsg");
    }

    /**
     * A panel of the given UIID showing the message.
     */
    public s findPanelIn(String name, String parent) {
        s panel = new s(new b_2(2));
        panel.x5(parent);
        j0 message = new j0(name);
        message.x5("g_lblEmptyMessage");
        panel.c6(message);
        return panel;
    }

    @SuppressWarnings("unchecked")
    public void setPanelValue(s panel, Object value) {
        new TabController(this, panel, (ArrayList<ViewEntry>) value);
    }

    /**
     * A block of the given UIID: the title when checked is true, then one row per item of the list
     * built with the row type, then the components given.
     */
    s buildBlock(String uiid, String title, Boolean checked, Object list, int type, Object payload, p first, p second, p third) {
        s block = new s(new b_2(2));
        block.x5(uiid);
        if (Boolean.TRUE.equals(checked)) {
            j0 head = new j0(title);
            head.x5("g_lblBlockTitle");
            block.c6(head);
        }
        if (list instanceof List) {
            for (Object item : (List<?>) list) {
                s row = ((MailScreen) item).createScreen(builder, imageLoader, type, (MailScreen) payload, first, second);
                if (row != null) {
                    rowItems.put(row, (MailScreen) item);
                    block.c6(row);
                }
            }
        }
        if (third != null) {
            block.c6(third);
        }
        return block;
    }

    public s createPairItem(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, p first, p second) {
        return buildBlock(title, text, checked, icon, width, payload, first, second, null);
    }

    public s createDoubleButton(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, p first, p second) {
        return buildBlock(title, text, checked, icon, width, payload, first, second, null);
    }

    /**
     * The row type is width; HomeDashboard passes 1 for a list of accounts and 2 for a single one.
     */
    public s createFullButton(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, p first, p second, p third) {
        return buildBlock(title, text, checked, icon, width, payload, first, second, third);
    }

    /**
     * The row type is height; width is the number of items (DirectDebitMenu).
     */
    public s createTripleButton(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, p first, p second, p third) {
        return buildBlock(title, text, checked, icon, height, payload, first, second, third);
    }

    public s createSectionItem(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, s firstChild, Object data) {
        s block = buildBlock(title, text, checked, icon, width, payload, null, null, null);
        block.c6(firstChild);
        return block;
    }

    public s createPanelItem(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, s firstChild, Object data) {
        return createSectionItem(title, text, checked, icon, width, height, style, payload, firstChild, data);
    }

    public s createPanelEntry(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, s firstChild, Object data) {
        return createSectionItem(title, text, checked, icon, width, height, style, payload, firstChild, data);
    }

    public s createBasicItem(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload) {
        return buildBlock(title, text, checked, icon, width, payload, null, null, null);
    }

    /**
     * A block of the given UIID with a title and a message, the image beside the message.
     */
    public s createLabel(String title, String text, String style, e0 size) {
        s block = new s(new b_2(2));
        block.x5(title);
        j0 head = new j0(text);
        head.x5("g_lblBlockTitle");
        block.c6(head);
        j0 message = new j0(style);
        message.x5("g_lblEmptyMessage");
        if (size != null) {
            message.i(size);
        }
        block.c6(message);
        return block;
    }

    /**
     * The three fields under target, target added to panel; value is shown above them.
     */
    public void layoutPanel(s panel, Object value, s target, b1 first, b1 second, b1 third) {
        if (value != null) {
            target.c6(new j0(value.toString()));
        }
        target.c6(first);
        target.c6(second);
        target.c6(third);
        panel.c6(target);
    }
}
