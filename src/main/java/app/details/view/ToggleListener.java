/*
 * Flips the beneficiary-notification option that RowChangeHandler sets up for columnId 17. The
 * shared panel.toggled flag picks the direction. Each click inverts the flag and copies the new
 * value into AppController.notifier.
 */
package app.details.view;

import com.b3g.cih.online.AppController;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.s;

class ToggleListener implements b_2 {
    final RowChangeHandler rowHandler;
    final s placeholder;
    final s bordered;

    ToggleListener(RowChangeHandler rowHandler, s placeholder, s bordered) {
        this.rowHandler = rowHandler;
        this.placeholder = placeholder;
        this.bordered = bordered;
    }

    // Swaps the placeholder and the extra container, showing or hiding the bordered group.
    @Override
    public void r(a_2 e) {
        // RowChangeHandler resets toggled to false whenever it rebuilds the target, so the first
        // click after a row change takes this branch.
        if (!rowHandler.panel.toggled) {
            ((s) rowHandler.target).s7(placeholder, (s) rowHandler.extra, null);
            ((s) rowHandler.target).c6(bordered);
            ((s) rowHandler.target).y7();
            rowHandler.panel.toggled = true;
            AppController.notifier.setNotifyBeneficiary(true);
        } else {
            ((s) rowHandler.target).s7((s) rowHandler.extra, placeholder, null);
            ((s) rowHandler.target).p7(bordered);
            ((s) rowHandler.target).y7();
            rowHandler.panel.toggled = false;
            AppController.notifier.setNotifyBeneficiary(false);
        }
    }
}
