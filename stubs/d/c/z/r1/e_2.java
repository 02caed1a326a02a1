// Framework stand-in: Codename One's TableLayout (d.c.z.r1.e_2): rows, columns and Constraint data (cell, spans, percentages, alignments).
package d.c.z.r1;

import java.io.*;
import java.util.*;

public class e_2 extends d.c.z.m1.Layout {
    private int rows = 1;
    private int columns = 1;

    public e_2(int a0, int a1) {
        rows = a0;
        columns = a1;
    }
    protected e_2() {}

    // createConstraint(): the next free cell
    public d.c.z.r1.e_2.a_2 p() { return new a_2(); }

    // createConstraint(row, column)
    public d.c.z.r1.e_2.a_2 q(int a0, int a1) {
        a_2 c = new a_2();
        c.row = a0;
        c.column = a1;
        return c;
    }

    public int getRows() { return rows; }

    public int getColumns() { return columns; }

    @Override
    public String toString() { return "TableLayout " + rows + "x" + columns; }

    public static class a_2 {
        private int row = -1;
        private int column = -1;
        private int horizontalSpan = 1;
        private int verticalSpan = 1;
        private int widthPercentage = -1;
        private int heightPercentage = -1;
        private int horizontalAlign = -1;
        private int verticalAlign = -1;

        public a_2() {}
        // heightPercentage
        public void s(int a0) { heightPercentage = a0; }
        // heightPercentage
        public void t(int a0) { heightPercentage = a0; }
        // horizontalAlign
        public void u(int a0) { horizontalAlign = a0; }
        // horizontalSpan
        public void v(int a0) { horizontalSpan = a0; }
        // verticalAlign
        public void w(int a0) { verticalAlign = a0; }
        // widthPercentage
        public void y(int a0) { widthPercentage = a0; }
        // widthPercentage
        public void z(int a0) { widthPercentage = a0; }

        public int getRow() { return row; }
        public int getColumn() { return column; }
        public int getHorizontalSpan() { return horizontalSpan; }
        public int getWidthPercentage() { return widthPercentage; }
        public int getHeightPercentage() { return heightPercentage; }

        @Override
        public String toString() {
            return "Constraint[" + row + "," + column + " span " + horizontalSpan + "x" + verticalSpan
                + " " + widthPercentage + "%x" + heightPercentage + "% align " + horizontalAlign + "/" + verticalAlign + "]";
        }
    }
}
