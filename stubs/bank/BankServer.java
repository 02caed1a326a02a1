// Stand-in for the bank's server: a JDK HTTP server on loopback that answers the app's service posts, image GETs and the device registration.
package bank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BankServer {
    /** A 32x32 grey PNG, the answer to every image URL. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAAAAABWESUoAAAARElEQVR4XoXIIQEAAAwEoeuf6qPNY4akPTKUoQxlKEMZylCGMpShDGUo"
            + "QxnKUIYylKEMZShDGcpQhjKUoQxlKEMZytABYPAALk0sB+4AAAAASUVORK5CYII=");

    private final Bank bank;
    private HttpServer server;

    /** The bank seeded from the system property bank.data, else stubs/bank/bank-data.txt. */
    public BankServer() throws IOException {
        this(Path.of(System.getProperty("bank.data", "stubs/bank/bank-data.txt")));
    }

    public BankServer(Path data) throws IOException {
        bank = new Bank(data);
    }

    public Bank bank() {
        return bank;
    }

    /** Listens on 127.0.0.1 at the port, or at a free one for 0. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The service URL to give the app in place of the bank's. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/MobileV380/JsonHandler.ashx";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.endsWith("JsonHandler.ashx")) {
                send(ex, "application/json; charset=utf-8", service(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("registerDeviceServlet")) {
                send(ex, "application/octet-stream", ByteBuffer.allocate(8).putLong(bank.registerDevice(ex.getRequestURI().getRawQuery() + "&" + new String(body, StandardCharsets.UTF_8))).array());
            } else {
                send(ex, "image/png", PNG);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Reads the request envelope, deciphers paramIn, asks the bank and writes {"root":[records]}. */
    @SuppressWarnings("unchecked")
    String service(String body) {
        body = body.trim();
        if (!body.startsWith("{")) {
            // A form field or a multipart part: take the JSON object it holds.
            if (body.contains("%7B")) body = URLDecoder.decode(body, StandardCharsets.UTF_8);
            body = body.substring(body.indexOf('{'), body.lastIndexOf('}') + 1);
        }
        Map<String, Object> envelope = (Map<String, Object>) Json.parse(body);
        Bank.Call c = new Bank.Call();
        c.serviceId = String.valueOf(envelope.get("ServiceId"));
        c.sessionId = String.valueOf(envelope.get("SessionId"));
        c.isDemo = String.valueOf(envelope.get("isDemo"));
        String paramIn = String.valueOf(envelope.get("paramIn"));
        try {
            // The app sends the plain parameters when its cipher call fails.
            c.in = (Map<String, Object>) Json.parse(paramIn.startsWith("{") ? paramIn : decipher(c.sessionId, paramIn));
        } catch (Exception e) {
            c.in = new HashMap<>();
        }
        List<Map<String, Object>> records = bank.answer(c);
        return Json.write(Map.of("root", records));
    }

    /**
     * The inverse of StringDecryptor.cipherTextWithKey: Base64 of a 16-byte IV then AES/CBC/PKCS5Padding
     * under the SHA-256 of the key's UTF-8 bytes.
     */
    static String decipher(String key, String text) throws Exception {
        byte[] all = Base64.getDecoder().decode(text);
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(Arrays.copyOfRange(all, 16, all.length)), StandardCharsets.UTF_8);
    }

    /** Starts the server on the port given as argument (0 or none: a free port) and prints its URL. */
    public static void main(String[] args) throws IOException {
        BankServer server = new BankServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
