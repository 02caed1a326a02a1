// Framework stand-in: d.c.o.f_2.
package d.c.o;

import java.io.*;
import java.util.*;

public class f_2 {
    public f_2(String a0) {}
    protected f_2() {}
    public String c(Date a0) { return null; }
}
