// Framework stand-in: d.c.h.b_2.
package d.c.h;

import java.io.*;
import java.util.*;

public class b_2 {
}
