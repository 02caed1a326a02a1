// Framework stand-in: Codename One's scene Point3D (d.c.z.p1.f_2): x, y, z.
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class f_2 {
    private double x;
    private double y;
    private double z;

    public f_2(int a0, int a1, int a2) {
        x = a0;
        y = a1;
        z = a2;
    }
    protected f_2() {}
}
