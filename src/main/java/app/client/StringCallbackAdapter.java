/*
 * Wraps a BridgeRequestTask as a ResultCallback. When a result string arrives, it stores the
 * string on the task's client and replaces that client's results with the records parsed from it.
 */
package app.client;

import app.net.ServiceResponse;

import com.b3g.tools.ResultCallback;

final class StringCallbackAdapter implements ResultCallback {

    private final BridgeRequestTask owner;

    private StringCallbackAdapter(BridgeRequestTask owner) {
        this.owner = owner;
    }

    public static ResultCallback wrap(BridgeRequestTask owner) {
        return new StringCallbackAdapter(owner);
    }

    @Override
    public void onResult(String results) {
        owner.waitTask.client.done = true;
        owner.waitTask.client.rawResponse = results;
        // A null string parses to an empty table, so results becomes an empty list.
        owner.waitTask.client.results = owner.waitTask.client.responseParser.parseRecords(ServiceResponse.parseJson(results));
    }
}
