/*
 * Sends one ServiceRequest as JSON and keeps the records parsed from the reply in the results
 * field, which send returns. Off the native-bridge path, an anonymous connection subclass writes
 * the request and parses the reply into response and results. On the bridge path, a
 * WaitForResponseTask built from this client is handed over instead. The done, rawResponse and
 * results fields are also written by StringCallbackAdapter. sendDemo only sets demo, which skips
 * the progress setup, and then calls send.
 */
package app.client;

import app.net.ServiceRequest;
import app.net.ServiceResponse;

import com.b3g.tools.FormatUtils;
import com.b3g.tools.RequestBridge;

import d.c.g.g_2;
import d.c.n.n;
import d.c.n.s;
import d.c.z.o1.j;
import d.c.z.v;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Hashtable;

public class HttpServiceClient implements ServiceClient {
    public HttpServiceClient() {
        Object entities = FormatUtils.entities;
    }

    boolean done;
    ServiceResponse responseParser = new ServiceResponse();
    String rawResponse;
    /**
     * Each parse replaces this list rather than adding to it, so send returns the initial empty
     * list when nothing has been parsed yet.
     */
    ArrayList<ServiceResponse> results = new ArrayList<ServiceResponse>();
    /**
     * Once sendDemo sets this, it stays true for the instance, so every later send on it also
     * skips the progress setup.
     */
    public Boolean demo = false;
    String url = v.b0().i0("ServiceUrl", "https://api.bank.example/MobileV380/JsonHandler.ashx");
    Hashtable response;
    // One error listener, added by the first request, serves every client.
    static boolean errorListenerAdded;

    @Override
    public Object send(ServiceRequest request) {
        d.c.n.f_2 connection;
        try {
            RequestBridge requestBridge = d.c.y.c_2.a(RequestBridge.class);
            // On the "and" platform outside the simulator the request goes through the native bridge
            if (v.b0().g0().equals("and") && !v.b0().P0() && !requestBridge.isHttpPreferred()) {
                v.b0().s0(new WaitForResponseTask(this, request));
            } else {
                connection = new d.c.n.y.e_2() {
                    // Writes the request JSON as UTF-8, either as a single byte array when Z0() is
                    // true or through a writer that is flushed but not closed, since closing the
                    // writer would also close os.
                    @Override
                    protected void t(OutputStream os) throws IOException {
                        if (Z0()) {
                            os.write(request.toJson().getBytes("UTF-8"));
                        } else {
                            OutputStreamWriter ops = new OutputStreamWriter(os, "UTF-8");
                            ops.write(request.toJson());
                            ops.flush();
                        }
                    }

                    // Decodes the reply with the platform default charset rather than UTF-8, keeps
                    // the parsed table in response, and replaces results with its records.
                    @Override
                    protected void c1(InputStream is) throws IOException {
                        InputStreamReader isr = new InputStreamReader(is);
                        n jsonParse = new n();
                        response = jsonParse.q(isr);
                        results = responseParser.parseRecords(response);
                    }
                };
                // Demo requests never build or attach the progress object.
                if (!demo) {
                    final g_2 progress = new g_2();
                    progress.x5("TransparentContainer");
                    progress.U5(j.i().n("infiniteImage"));
                    connection.K0(progress.Y5());
                }
                connection.P0(true);
                connection.p("Accept", "application/json");
                connection.p("Accept-Encoding", "gzip, deflate");
                connection.U0(url);
                connection.M0(true);
                connection.S0(2);
                connection.T0(1000 * 60);
                s.z().t(connection);
                if (!errorListenerAdded) {
                    errorListenerAdded = true;
                    s.z().o
                            (new d.c.z.j1.b_2() {
                                @Override
                                public void r(d.c.z.j1.a_2 ev) {
                                    ev.a();
                                }
                            });
                }
            }
        } catch (
                Exception iOError) {
            // Any exception thrown inside the try, on either path, makes send return null instead
            // of the results list.
            return null;
        }
        // On the bridge path nothing here waits for the done flag; the list returned is whatever
        // results holds at this point.
        return results;
    }

    @Override
    public Object sendDemo(ServiceRequest request) {
        // Only this client's flag changes; the isDemo value that ServiceRequest sends is left as
        // it was.
        demo = true;
        return send(request);
    }


}
