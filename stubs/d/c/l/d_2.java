// Framework stand-in: d.c.l.d_2.
package d.c.l;

import java.io.*;
import java.util.*;

public class d_2 {
}
