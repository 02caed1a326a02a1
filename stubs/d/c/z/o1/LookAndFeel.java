// Framework stand-in: d.c.z.o1.LookAndFeel.
package d.c.z.o1;

import java.io.*;
import java.util.*;

public class LookAndFeel {
    public void p0(Class a0) {  }
    public void q0(boolean a0) {  }
}
