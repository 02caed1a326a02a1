package app.account.menu;

import app.banking.items.MailScreen;
import app.details.view.ActionScreen;
import d.c.z.h_2;
import d.c.z.s;
import d.c.z.s0;

/**
 * Base of the pages ActionScreen.showPage builds: the screen that shows the page, the page's item,
 * the page code and the built page.
 */
public abstract class Action
{
    public ActionScreen screen;
    public MailScreen data;
    public int code;
    public s panel;

    public Action()
    {
    }

    public Action(Object screen, Object data, int code)
    {
        this.screen = (ActionScreen)screen;
        this.data = (MailScreen)data;
        this.code = code;
    }

    public abstract s build();

    /**
     * The VALIDER of a confirmation pop-up opened on this page (ValidateAction) for the item it
     * shows: by default the page is shown again.
     */
    public void confirm(MailScreen item)
    {
        screen.showPage(screen.actionCode);
    }

    public s createPanel()
    {
        return panel = build();
    }

    /** Adds to the page one row of a list in the side menu's style: a plain button that runs the action. */
    protected h_2 row(String label, Runnable action)
    {
        h_2 row = new h_2(label);
        row.S4(label);
        row.K6(ev -> action.run());
        panel.c6(row);
        return row;
    }

    /** Adds to the page one choice of a group: a radio button with the text. */
    protected s0 choice(String text, String group)
    {
        s0 button = new s0();
        button.C6(text);
        button.q7(group);
        panel.c6(button);
        return button;
    }
}
