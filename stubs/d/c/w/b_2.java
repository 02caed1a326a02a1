// Framework stand-in: d.c.w.b_2.
package d.c.w;

import java.io.*;
import java.util.*;

public interface b_2 {
}
