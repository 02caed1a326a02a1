// Framework stand-in: Codename One's scene Scene (d.c.z.p1.Scene): a container.
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class Scene extends d.c.z.s {
}
