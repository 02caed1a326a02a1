package app.account.menu;

import d.c.z.s;

/**
 * Page 49, a CreancierPanel row. Nothing in the app builds such a row or shows what the page is
 * for, so it shows the empty panel ActionScreen shows for a code without a page.
 */
public class CreancierScreen extends Action {

    public CreancierScreen(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }
}
