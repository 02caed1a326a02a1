/*
 * Pairs an s panel with a label and a selected flag that starts false; the constructor sets only
 * panel and label.
 */
package app.details.view;

import d.c.z.s;

public class ViewEntry {
    public String label     = "";
    public Boolean selected = false;
    public s panel;

    public ViewEntry(s panel, String label) {
        this.label = label;
        this.panel = panel;
    }
}
