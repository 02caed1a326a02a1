/*
 * Holds a screen, a key and a callback, and passes them with each value delivered to b to
 * RequestController.ResponseHandler.onResponse. The arguments go in the order screen, key,
 * callback, value.
 */
package app.spinner.ui;

import app.details.view.ActionScreen;
import com.b3g.tools.RequestCallback;

final class CallbackBinder implements d.c.a0.o {
    private final ActionScreen target;
    private final String key;
    private final RequestCallback handler;

    private CallbackBinder(ActionScreen target, String key, RequestCallback handler) {
        this.target = target;
        this.key = key;
        this.handler = handler;
    }

    public static d.c.a0.o create(ActionScreen target, String key,
            RequestCallback handler) {
        return new CallbackBinder(target, key, handler);
    }

    @Override
    public void b(Object value) {
        RequestController.ResponseHandler.onResponse(this.target, this.key, this.handler, value);
    }
}
