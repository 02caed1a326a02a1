package app.spinner.ui;

import app.details.view.ActionScreen;
import com.b3g.tools.RequestCallback;

/**
 * The receiving end of SingletonRunner, CallbackBinder and ErrorHandlerBinder. RequestCallback
 * declares no method, so a request's outcome has nothing to be handed to: each of these ends here.
 */
public class RequestController {
    static void access$800() {
    }

    public static class ResponseHandler {
        static void access$800(ActionScreen target, String key, RequestCallback handler, Object value) {
        }

        static void access$900(RequestCallback handler, Object source, Throwable err, int errorCode, String errorMessage) {
        }
    }
}
