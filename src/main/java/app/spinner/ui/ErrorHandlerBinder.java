/*
 * Keeps one callback and forwards each error report given to a, made of source, throwable, numeric
 * code and message, together with that callback to RequestController.ResponseHandler.onError.
 */
package app.spinner.ui;

import com.b3g.tools.RequestCallback;

final class ErrorHandlerBinder implements d.c.a0.i_2 {
    private final RequestCallback handler;

    private ErrorHandlerBinder(RequestCallback handler) {
        this.handler = handler;
    }

    public static d.c.a0.i_2 create(RequestCallback handler) {
        return new ErrorHandlerBinder(handler);
    }

    @Override
    public void a(Object source, Throwable err, int errorCode,
            String errorMessage) {
        RequestController.ResponseHandler.onError(this.handler, source, err, errorCode, errorMessage);
    }
}
