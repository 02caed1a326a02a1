/*
 * Posts the waiting task's request as JSON to its client's URL through RequestBridge, with a
 * callback that wraps this task.
 */
package app.client;

import com.b3g.tools.RequestBridge;

import d.c.z.v;

class BridgeRequestTask implements Runnable {

    final WaitForResponseTask waitTask;

    BridgeRequestTask(WaitForResponseTask waitTask) {
        this.waitTask = waitTask;
    }

    public void run() {
        // Unless both checks on v.b0() pass, run returns without posting anything.
        if (v.b0().g0().equals("and")) {
            if(!v.b0().P0()) {
                d.c.y.c_2.a(RequestBridge.class).postJson
                        (waitTask.client.demo, StringCallbackAdapter.wrap(this), waitTask.client.url, waitTask.request.toJson());
            }
        }
    }

}
