package app.account.menu;

import app.ui.widgets.Panel;
import app.ui.widgets.events.ActionEvent;
import app.ui.widgets.events.ActionListener;

/**
 * Captures the menu panel once at bind time; each event is passed with it to the owner's
 * lambda$handle$0.
 */
final class ListenerBinder implements ActionListener {

    private final ForwardingListener owner;
    private final Panel menu;

    private ListenerBinder(ForwardingListener owner, Panel menu) {
        super();
        this.owner = owner;
        this.menu = menu;
    }

    public static ActionListener bind(ForwardingListener owner, Panel menu) {
        return new ListenerBinder(owner, menu);
    }

    @Override
    public void accept(ActionEvent event) {
        owner.lambda$handle$0(menu, event);
    }
}
