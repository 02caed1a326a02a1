/*
 * Builds a container with a title label followed by one s0 per added label, and keeps each option
 * in a table for lookup by its label.
 */
package app.details.view;

import d.c.z.j0;
import d.c.z.s;
import d.c.z.s0;
import d.c.z.m1.b_2;
import java.util.Hashtable;

/**
 * A titled group of named toggle options, laid out top to bottom.
 */
class NotificationGroup {
    final s container = new s(new b_2(2));
    final j0 title;
    /**
     * If the same label is added twice, the table keeps only the second option, but both options
     * stay in the container.
     */
    final Hashtable<String, s0> options = new Hashtable<String, s0>();

    NotificationGroup(String title) {
        this.title = new j0(title);
        // The title is added first, so it always comes before the options.
        container.c6(this.title);
    }

    void setTitleUiid(String uiid) {
        title.x5(uiid);
    }

    void addOption(String label) {
        s0 option = new s0();
        option.C6(label);
        options.put(label, option);
        container.c6(option);
    }

    /**
     * Returns null for a label that was never added.
     */
    s0 getOption(String label) {
        return options.get(label);
    }

    s getContainer() {
        return container;
    }
}
