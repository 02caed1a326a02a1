// Framework stand-in: d.b.d.d1.x5.a.a_2.
package d.b.d.d1.x5.a;

import java.io.*;
import java.util.*;

public class a_2 {
}
