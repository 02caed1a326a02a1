// Framework stand-in: d.c.k.b.e_2.
package d.c.k.b;

import java.io.*;
import java.util.*;

public class e_2 {
}
