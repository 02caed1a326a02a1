// Framework stand-in: Codename One's MorphTransition (d.c.z.i1.f_2): the component names to morph.
package d.c.z.i1;

import java.io.*;
import java.util.*;

public class f_2 extends d.c.z.i1.i_2 {
    private final Map<String, String> morphs = new LinkedHashMap<>();

    private f_2(int duration) { super(duration); }

    // create(duration)
    public static d.c.z.i1.f_2 m(int a0) { return new f_2(a0); }

    // morph(fromName, toName)
    public void o(String a0, String a1) { morphs.put(a0, a1); }
}
