// Framework stand-in: d.c.z.a1.
package d.c.z;

import java.io.*;
import java.util.*;

public class a1 extends d.c.z.b1 {
}
