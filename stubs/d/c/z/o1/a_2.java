// Framework stand-in: d.c.z.o1.a_2.
package d.c.z.o1;

import java.io.*;
import java.util.*;

public class a_2 {
    public static d.c.z.o1.a_2 p() { return null; }
}
