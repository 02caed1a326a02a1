// Framework stand-in: d.c.z.m1.Layout.
package d.c.z.m1;

import java.io.*;
import java.util.*;

public abstract class Layout {
}
