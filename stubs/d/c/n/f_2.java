// Framework stand-in: Codename One's ConnectionRequest (d.c.n.f_2): one HTTP request made with HttpURLConnection, calling the overridable hooks.
package d.c.n;

import java.io.*;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Unlike Codename One's ConnectionRequest, this stub can send every http(s) request to a base
 * address set on the host (see route), and the network thread drives it by calling perform and
 * then finish.
 */
public class f_2 {
    private String url;
    private boolean post = true;
    private final List<String[]> arguments = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private int timeout;
    private boolean failSilently;
    private String contentType = "application/x-www-form-urlencoded";
    private d.c.z.u disposeOnCompletion;
    private volatile boolean complete;

    public f_2() {}

    // handleErrorResponseCode: the network manager's error listeners, then a log line unless failing silently.
    protected void b0(int code, String message) {
        if (!s.z().fireError(this) && !failSilently) {
            p.j("HTTP error " + code + " " + message + " for " + url);
        }
    }

    // handleException
    protected void c0(Exception error) {
        if (!failSilently) {
            p.j("Network error for " + url + ": " + error);
        }
    }

    // readResponse: the default reads the body and keeps nothing.
    protected void D0(InputStream input) throws IOException {
        // Codename One's default readResponse keeps these bytes as the response data; this stub
        // only reads and discards them, so a subclass that needs the body must override D0.
        drain(input);
    }

    // setDisposeOnCompletion
    public void K0(d.c.z.u dialog) { disposeOnCompletion = dialog; }

    // setFailSilently
    public void M0(boolean failSilently) { this.failSilently = failSilently; }

    // addArgument
    public void n(String name, String value) { arguments.add(new String[] {name, value == null ? "" : value}); }

    // addRequestHeader
    public void p(String name, String value) { headers.put(name, value); }

    // setPost
    public void P0(boolean post) { this.post = post; }

    // setPriority
    public void S0(int a0) { }

    // setTimeout (ms)
    public void T0(int timeout) { this.timeout = timeout; }

    // setUrl
    public void U0(String url) { this.url = url; }

    public void setContentType(String type) { contentType = type; }

    public boolean isComplete() { return complete; }

    protected List<String[]> arguments() { return arguments; }

    // buildRequestBody: the arguments, url-encoded.
    protected void buildRequestBody(OutputStream os) throws IOException {
        os.write(encodedArguments().getBytes(StandardCharsets.UTF_8));
    }

    protected static void drain(InputStream in) throws IOException {
        byte[] buf = new byte[8192];
        while (in.read(buf) >= 0) { }
    }

    private String encodedArguments() {
        StringBuilder sb = new StringBuilder();
        for (String[] argument : arguments) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(argument[0], StandardCharsets.UTF_8)).append('=')
              .append(URLEncoder.encode(argument[1], StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    // The host's setting app.network.redirect (a loopback base URL) stands in for every other host.
    public static String route(String url) {
        String base = System.getProperty("app.network.redirect");
        if (base == null || url == null || !url.matches("(?i)https?://.*")) {
            return url;
        }
        URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            return url; // not a valid address (e.g. a picture name " "): its request fails as it would on a phone
        }
        if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
            return url;
        }
        // Only the raw path and query of the original address are kept; its scheme, host, port,
        // user info and fragment are replaced by the base, which is joined directly to a raw path
        // that starts with a slash when not empty.
        return base + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    // Runs on the network thread.
    void perform() {
        HttpURLConnection c = null;
        try {
            String target = route(url);
            if (!post && !arguments.isEmpty()) {
                target += (target.indexOf('?') >= 0 ? "&" : "?") + encodedArguments();
            }
            c = (HttpURLConnection) URI.create(target).toURL().openConnection();
            c.setRequestMethod(post ? "POST" : "GET");
            c.setUseCaches(false);
            if (timeout > 0) {
                c.setConnectTimeout(timeout);
                c.setReadTimeout(timeout);
            }
            for (Map.Entry<String, String> h : headers.entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
            if (post) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                buildRequestBody(body);
                if (contentType != null && !headers.containsKey("Content-Type")) {
                    c.setRequestProperty("Content-Type", contentType);
                }
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(body.size());
                try (OutputStream os = c.getOutputStream()) {
                    body.writeTo(os);
                }
            }
            int code = c.getResponseCode();
            if (code >= 400) {
                InputStream err = c.getErrorStream();
                if (err != null) {
                    try (err) { drain(err); }
                }
                b0(code, c.getResponseMessage());
            } else {
                try (InputStream in = decoded(c.getInputStream(), c.getContentEncoding())) {
                    D0(in);
                }
            }
        } catch (Exception e) {
            if (!s.z().fireError(this)) {
                c0(e);
            }
        } finally {
            if (c != null) c.disconnect();
        }
    }

    private static InputStream decoded(InputStream in, String encoding) throws IOException {
        if (encoding == null) return in;
        if (encoding.equalsIgnoreCase("gzip")) return new GZIPInputStream(in);
        if (encoding.equalsIgnoreCase("deflate")) return new InflaterInputStream(in);
        return in;
    }

    // Called by the network thread once the request is over: disposes the dialog on the EDT, then marks it complete.
    void finish() {
        final d.c.z.u dialog = disposeOnCompletion;
        if (dialog != null && d.c.z.v.B0()) {
            d.c.z.v.b0().m(() -> {
                try {
                    dialog.s8();
                } finally {
                    markComplete();
                }
            });
        } else {
            if (dialog != null) dialog.s8();
            markComplete();
            if (d.c.z.v.B0()) d.c.z.v.b0().m(() -> { });
        }
    }

    private synchronized void markComplete() {
        complete = true;
        notifyAll();
    }

    synchronized void awaitComplete() throws InterruptedException {
        while (!complete) wait();
    }
}
