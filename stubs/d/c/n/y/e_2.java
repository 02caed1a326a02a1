// Framework stand-in: Codename One's MultipartRequest (d.c.n.y.e_2): a POST whose body is multipart/form-data.
package d.c.n.y;

import java.io.*;
import java.nio.charset.StandardCharsets;

public class e_2 extends d.c.n.f_2 {
    private final String boundary = "----StandIn" + Long.toHexString(System.nanoTime());

    public e_2() {
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    // readResponse of the multipart request: the default reads the body and keeps nothing.
    protected void c1(InputStream input) throws IOException {
        drain(input);
    }

    // buildRequestBody: one form-data part per argument.
    protected void t(OutputStream out) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String[] argument : arguments()) {
            sb.append("--").append(boundary).append("\r\n")
              .append("Content-Disposition: form-data; name=\"").append(argument[0]).append("\"\r\n\r\n")
              .append(argument[1]).append("\r\n");
        }
        sb.append("--").append(boundary).append("--\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    // shouldWriteUTFAsGetBytes
    public boolean Z0() { return false; }

    @Override
    protected void buildRequestBody(OutputStream os) throws IOException {
        t(os);
    }

    @Override
    protected void D0(InputStream is) throws IOException {
        c1(is);
    }
}
