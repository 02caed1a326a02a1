// Framework stand-in: d.c.z.p1.Scene.
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class Scene extends d.c.z.s {
}
