// Framework stand-in: d.c.k.b.g_2.
package d.c.k.b;

import java.io.*;
import java.util.*;

public class g_2 {
}
