// Framework stand-in: d.c.g.m.
package d.c.g;

import java.io.*;
import java.util.*;

public class m extends d.c.z.s {
    public m() {}
    public m(String a0) {}
    public void a8(String a0) {  }
    public void b8(String a0) {  }
    public void C6(String a0) {  }
    public void c8(String a0) {  }
    public void d8(String a0) {  }
    public d.c.z.o1.g_2 Y7() { return null; }
}
