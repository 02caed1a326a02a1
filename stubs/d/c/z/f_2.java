// Framework stand-in: Codename One's BrowserComponent (d.c.z.f_2): the page it is given is not kept; nothing is rendered.
package d.c.z;

import java.io.*;
import java.util.*;

public class f_2 extends d.c.z.s {
    public f_2() { x5("BrowserComponent"); }
    // setPage(html, baseUrl)
    public void t8(String a0, String a1) { }
}
