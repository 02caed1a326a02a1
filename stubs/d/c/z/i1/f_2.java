// Framework stand-in: Codename One's MorphTransition (d.c.z.i1.f_2): the component names to morph.
package d.c.z.i1;

import java.util.*;

public class f_2 extends i_2 {
    private final Map<String, String> morphs = new LinkedHashMap<>();

    private f_2(int duration) { super(duration); }

    // create(duration)
    public static f_2 m(int duration) { return new f_2(duration); }

    // morph(fromName, toName)
    public void o(String fromName, String toName) { morphs.put(fromName, toName); }
}
