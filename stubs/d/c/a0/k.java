// Framework stand-in: d.c.a0.k.
package d.c.a0;

import java.io.*;
import java.util.*;

public class k {
    public static double a(double a0) { return 0; }
    public static double m(int a0, int a1) { return 0; }
}
