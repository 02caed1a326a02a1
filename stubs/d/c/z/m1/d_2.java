// Framework stand-in: Codename One's GridLayout (d.c.z.m1.d_2): keeps rows and columns.
package d.c.z.m1;

import java.io.*;
import java.util.*;

public class d_2 extends d.c.z.m1.Layout {
    private int rows = 1;
    private int columns = 1;

    public d_2(int a0, int a1) {
        rows = a0;
        columns = a1;
    }
    protected d_2() {}

    public int getRows() { return rows; }

    public int getColumns() { return columns; }

    @Override
    public String toString() { return "GridLayout " + rows + "x" + columns; }
}
