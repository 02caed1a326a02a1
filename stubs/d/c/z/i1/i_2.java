// Framework stand-in: d.c.z.i1.i_2.
package d.c.z.i1;

import java.io.*;
import java.util.*;

public class i_2 {
}
