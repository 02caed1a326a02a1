package app.banking.view;

import app.details.view.ActionScreen;
import com.b3g.cih.online.AppController;

/**
 * Starts a session after a successful login: the session's navigator is the one the login used.
 */
public class SessionInitializer {
    private static ActionScreen navigator;

    public SessionInitializer(ActionScreen navigator) {
        SessionInitializer.navigator = navigator;
    }

    public static void start() {
        AppController.notifier.setNavigator(navigator);
    }
}
