// Framework stand-in: d.c.l.b_2.
package d.c.l;

import java.io.*;
import java.util.*;

public class b_2 {
}
