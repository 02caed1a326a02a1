// Framework stand-in: d.c.w.c_2.
package d.c.w;

import java.io.*;
import java.util.*;

public interface c_2 {
}
