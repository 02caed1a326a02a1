// Framework stand-in: Codename One's CommonTransitions (d.c.z.i1.d_2): a slide transition; no data is kept.
package d.c.z.i1;

import java.io.*;
import java.util.*;

public class d_2 extends d.c.z.i1.i_2 {
    private d_2(int type, boolean forward, int duration) {
        super(duration);
    }

    // createSlide(type, forward, duration)
    public static d.c.z.i1.d_2 t(int a0, boolean a1, int a2) { return new d_2(a0, a1, a2); }
}
