// Framework stand-in: d.c.z.Toolbar.
package d.c.z;

import java.io.*;
import java.util.*;

public class Toolbar extends d.c.z.s {
    public void A(boolean a0) {  }
}
