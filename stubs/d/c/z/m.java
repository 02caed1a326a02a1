// Framework stand-in: d.c.z.m.
package d.c.z;

import java.io.*;
import java.util.*;

public class m extends d.c.z.h_2 {
    public m() {}
    public void v5(boolean a0) {  }
}
