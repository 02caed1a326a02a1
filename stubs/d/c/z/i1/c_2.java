// Framework stand-in: Codename One's BubbleTransition (d.c.z.i1.c_2): duration and the name of the component it grows from.
package d.c.z.i1;

import java.io.*;
import java.util.*;

public class c_2 extends d.c.z.i1.i_2 {
    private String componentName;

    public c_2(int a0, String a1) {
        super(a0);
        componentName = a1;
    }
    protected c_2() {}

    public String getComponentName() { return componentName; }
}
