// Framework stand-in: Codename One's Toolbar (d.c.z.Toolbar): the form's toolbar container.
package d.c.z;

import java.io.*;
import java.util.*;

public class Toolbar extends d.c.z.s {
    public Toolbar() { x5("Toolbar"); }
    // a boolean toolbar setting
    public void A(boolean a0) { }
}
