/*
 * Sends one login request through ServiceDispatcher to an HttpServer on loopback and checks both
 * directions. The request body must carry the parameters enciphered with the session id, and the
 * reply must fill the session's client name and the app locale. The same request is then sent
 * again against a refusal, and once more with no session id, which must not reach the server. The
 * handler and the test share the received body and the reply text through one-element arrays.
 */
package app.client;

import static org.junit.Assert.assertEquals;

import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppSession;
import com.b3g.tools.RequestBridge;
import com.b3g.tools.RequestGateway;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

/** One login request through the app's service path to a listener on loopback. */
public class ServiceDispatcherTest {

    /**
     * The text is Base64; its first 16 bytes are the CBC IV, the rest is the ciphertext, and the
     * AES key is the SHA-256 hash of the key text in UTF-8.
     */
    private static String decipher(String key, String text) throws Exception {
        byte[] all = Base64.getDecoder().decode(text);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(Arrays.copyOfRange(all, 16, all.length)), StandardCharsets.UTF_8);
    }

    @Test
    public void sendsTheCipheredParametersAndFillsTheModelFromTheReply() throws Exception {
        // One-element arrays let the handler record the request body and let the test change the
        // reply between sends.
        String[] received = new String[1];
        // ParamOut is a JSON object written as an escaped string inside the outer reply.
        String[] answer = {"{\"root\":[{\"ServiceId\":\"10\",\"SessionId\":\"7654321\",\"StatusCode\":\"000\","
                + "\"StatusLabel\":\"OK\",\"ParamOut\":\"{\\\"root\\\":[{\\\"ResultCode\\\":\\\"000\\\","
                + "\\\"ClientName\\\":\\\"Test Client\\\",\\\"Locale\\\":\\\"fr\\\"}]}\"}]}"};
        // Port 0 binds a free port, which is then read back for the service URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The previous ServiceUrl is saved so that the finally block can put it back, or clear it
        // if there was none.
        String serviceUrl = System.getProperty("ServiceUrl");
        try {
            System.setProperty("ServiceUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/JsonHandler.ashx");
            d.c.y.c_2.b(RequestBridge.class, RequestGateway.class);
            // A new AppSession gives the test a session whose client name starts unset by this
            // test.
            AppController.notifier = new AppSession();
            ServiceRequest request = new ServiceRequest();
            Hashtable params = new Hashtable();
            params.put("USERNAME", "7654321");
            params.put("PASSWORD", "2468");
            request.setParams(params);
            request.setServiceId(10);
            // The session id also serves as the cipher key, so the body is deciphered with the
            // same "7654321".
            request.setSessionId("7654321");

            ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) new ServiceDispatcher().send(request);

            // The pattern expects exactly one space after the colon; if it finds nothing, group(1)
            // throws an IllegalStateException and the test errors.
            Matcher paramIn = Pattern.compile("\"paramIn\": \"([^\"]*)\"").matcher(received[0]);
            paramIn.find();
            String sent = decipher("7654321", paramIn.group(1));
            // The check only looks for the two pairs in the deciphered JSON, so it holds whatever
            // the field order.
            assertEquals(true, sent.contains("\"PASSWORD\":\"2468\"") && sent.contains("\"USERNAME\":\"7654321\""));
            assertEquals(1, responses.size());
            assertEquals("000", responses.get(0).getStatusCode());
            // The name and locale come from the inner ParamOut, so they show that the nested reply
            // was parsed into the session and into AppController.
            assertEquals("Test Client", AppController.notifier.getFormState().getSession().clientName);
            assertEquals("fr", AppController.currentLocale);

            // A refusal with no ParamOut keeps its status and label.
            answer[0] = "{\"root\":[{\"ServiceId\":\"10\",\"StatusCode\":\"999\",\"StatusLabel\":\"Service indisponible\"}]}";
            // The same request is sent again; this time the reply carries only status 999 and its
            // label.
            responses = (ArrayList<ServiceResponse>) new ServiceDispatcher().send(request);
            assertEquals("Service indisponible", responses.get(0).getStatusLabel());

            // Parameters that can't be ciphered (no session id to cipher them with) are not sent at all.
            received[0] = null;
            // Without a session id the parameters cannot be ciphered, and received[0] must stay
            // null, as it was reset just before.
            request.setSessionId(null);
            new ServiceDispatcher().send(request);
            assertEquals(null, received[0]);
        } finally {
            // The server stops, and the property is restored, even when an assertion fails.
            server.stop(0);
            if (serviceUrl != null) {
                System.setProperty("ServiceUrl", serviceUrl);
            } else {
                System.clearProperty("ServiceUrl");
            }
        }
    }
}
