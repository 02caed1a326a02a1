/*
 * Hands a BridgeRequestTask for this client and request to v.b0().s0, then blocks its own thread
 * until the client's done flag becomes true.
 */
package app.client;

import app.net.ServiceRequest;

import d.c.z.v;

class WaitForResponseTask implements Runnable {

    final HttpServiceClient client;
    final ServiceRequest request;

    WaitForResponseTask(HttpServiceClient client, ServiceRequest request) {
        this.client = client;
        this.request = request;
    }

    public void run() {
        v.b0().s0(new BridgeRequestTask(this));
        // Polls until the native callback has delivered the response
        while (!client.done) {
            try {
                // The flag is checked every 500 ms, and an interrupt is caught without leaving the
                // loop.
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
        }
    }
}
