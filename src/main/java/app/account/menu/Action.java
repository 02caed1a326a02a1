package app.account.menu;

import app.banking.items.MailScreen;
import app.details.view.ActionScreen;
import d.c.z.s;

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

    public s createPanel()
    {
        return panel = build();
    }
}
