package app.spinner.ui;

import app.details.view.ActionScreen;
import com.b3g.tools.RequestCallback;

/**
 * The receiving end of SingletonRunner, CallbackBinder and ErrorHandlerBinder. RequestCallback
 * declares no method, so a request's outcome has nothing to be handed to: each of these ends here.
 */
public class RequestController {
    static void run() {
    }

    public static class ResponseHandler {
        static void onResponse(ActionScreen target, String key, RequestCallback handler, Object value) {
        }

        static void onError(RequestCallback handler, Object source, Throwable err, int errorCode, String errorMessage) {
        }
    }
}
