// Framework stand-in: Codename One's BubbleTransition (d.c.z.i1.c_2): no data is kept.
package d.c.z.i1;

import java.io.*;
import java.util.*;

public class c_2 extends d.c.z.i1.i_2 {
    public c_2(int a0, String a1) {
        super(a0);
    }
    protected c_2() {}
}
