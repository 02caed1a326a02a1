// Framework stand-in: Codename One's TextField (d.c.z.a1): a single-line TextArea.
package d.c.z;

import java.io.*;
import java.util.*;

public class a1 extends d.c.z.b1 {
    public a1() { x5("TextField"); }
}
