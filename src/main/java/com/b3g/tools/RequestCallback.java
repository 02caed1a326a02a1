package com.b3g.tools;

/**
 * The handler a request's success and error callbacks (app.spinner.ui.CallbackBinder and
 * ErrorHandlerBinder) hand their value to.
 */
public interface RequestCallback {
}
