// Framework stand-in: d.c.z.d_2.
package d.c.z;

import java.io.*;
import java.util.*;

public class d_2 {
}
