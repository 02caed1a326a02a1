// Framework stand-in: Codename One's MorphTransition (d.c.z.i1.f_2): duration and the component names to morph.
package d.c.z.i1;

import java.io.*;
import java.util.*;

public class f_2 extends d.c.z.i1.i_2 {
    private final Map<String, String> morphs = new LinkedHashMap<>();

    public f_2() {}

    private f_2(int duration) { super(duration); }

    // create(duration)
    public static d.c.z.i1.f_2 m(int a0) { return new f_2(a0); }

    // morph(fromName, toName)
    public void o(String a0, String a1) { morphs.put(a0, a1); }

    public Map<String, String> getMorphs() { return Collections.unmodifiableMap(morphs); }
}
