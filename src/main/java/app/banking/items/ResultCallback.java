/*
 * Both callbacks have empty bodies, so they do nothing unless a subclass overrides them.
 */
package app.banking.items;

public class ResultCallback {
    public void onSuccess(String accessToken) {
    }

    public void onError(String errorMessage) {
    }
}
