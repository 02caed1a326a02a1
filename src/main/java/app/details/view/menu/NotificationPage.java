package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.Notification;
import app.details.view.MenuPanel;
import com.b3g.cih.online.AppController;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 102, opened by the bell of the main form: the client's notifications (service 115) in the
 * order the bank sends them, the unread ones in bold. Opening the page marks them read (service
 * 116), and the bell turns inactive.
 */
public class NotificationPage extends Action {

    public NotificationPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        j0 title = new j0("Mes Notifications");
        title.x5("g_lblBlockTitle");
        panel.c6(title);
        Notification notification = new Notification();
        ArrayList<Notification> notifications = notification.fetchNotifications();
        AppController.notifier.notifications = notifications;
        if (notifications.isEmpty()) {
            panel.c6(screen.findPanel("Vous n'avez aucune notification"));
            return panel;
        }
        screen.fillItems(panel, notifications, "Mes Notifications", 0, null);
        for (Notification item : notifications) {
            if (item.read.equals("false")) {
                notification.sendNotificationUpdate(notification.buildNotificationParams());
                break;
            }
        }
        MenuPanel.activationIcon.i(screen.imageLoader.n("nonActiv1.png"));
        return panel;
    }
}
