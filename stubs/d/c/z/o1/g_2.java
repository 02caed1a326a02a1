// Framework stand-in: Codename One's Style (d.c.z.o1.g_2): plain storage of colours, margins/padding and units, font, alignment.
package d.c.z.o1;

import java.io.*;
import java.util.*;

public class g_2 {
    private static final int TOP = 0;
    private static final int BOTTOM = 1;
    private static final int LEFT = 2;
    private static final int RIGHT = 3;

    private int fgColor = 0x000000;
    private int bgColor = 0xFFFFFF;
    private d.c.z.y font;
    private int alignment = 1;
    private final float[] margin = new float[4];
    private final float[] padding = new float[4];
    private final byte[] marginUnit = new byte[4];
    private final byte[] paddingUnit = new byte[4];

    public g_2() {}

    // setBgTransparency
    public void B0(int a0) { }
    // setPadding(top, bottom, left, right)
    public void c1(int a0, int a1, int a2, int a3) { set(padding, a0, a1, a2, a3); }
    // setBorder
    public void D0(d.c.z.o1.a_2 a0) { }
    // getAlignment
    public int f() { return alignment; }
    // setFgColor
    public void F0(int a0) { fgColor = a0 & 0xFFFFFF; }
    // setPaddingBottom
    public void f1(int a0) { padding[BOTTOM] = a0; }
    // setFont
    public void H0(d.c.z.y a0) { font = a0; }
    // setMargin(top, bottom, left, right) in floats
    public void J0(float a0, float a1, float a2, float a3) { set(margin, a0, a1, a2, a3); }
    // setPaddingRight
    public void j1(int a0) { padding[RIGHT] = a0; }
    // setMargin(top, bottom, left, right)
    public void M0(int a0, int a1, int a2, int a3) { set(margin, a0, a1, a2, a3); }
    // setPaddingUnit(all sides)
    public void m1(byte a0) { Arrays.fill(paddingUnit, a0); }
    // setPaddingUnit(top, bottom, left, right)
    public void m1(byte a0, byte a1, byte a2, byte a3) { set(paddingUnit, a0, a1, a2, a3); }
    // getBgColor
    public int o() { return bgColor; }
    // setMarginBottom(float)
    public void O0(float a0) { margin[BOTTOM] = a0; }
    // setMarginBottom
    public void P0(int a0) { margin[BOTTOM] = a0; }
    // setMarginLeft
    public void R0(int a0) { margin[LEFT] = a0; }
    // setTextDecoration
    public void s1(int a0) { }
    // getFgColor
    public int t() { return fgColor; }
    // setMarginRight
    public void T0(int a0) { margin[RIGHT] = a0; }
    // setBgColor
    public void v0(int a0) { bgColor = a0 & 0xFFFFFF; }
    // setMarginUnit(all sides)
    public void W0(byte a0) { Arrays.fill(marginUnit, a0); }
    // setMarginUnit(top, bottom, left, right)
    public void W0(byte a0, byte a1, byte a2, byte a3) { set(marginUnit, a0, a1, a2, a3); }
    // setBgImage
    public void x0(d.c.z.e0 a0) { }
    // setPadding(top, bottom, left, right) in floats
    public void Z0(float a0, float a1, int a2, int a3) { set(padding, a0, a1, a2, a3); }

    public d.c.z.y getFont() { return font; }

    private static void set(float[] sides, float top, float bottom, float left, float right) {
        sides[TOP] = top;
        sides[BOTTOM] = bottom;
        sides[LEFT] = left;
        sides[RIGHT] = right;
    }

    private static void set(byte[] sides, byte top, byte bottom, byte left, byte right) {
        sides[TOP] = top;
        sides[BOTTOM] = bottom;
        sides[LEFT] = left;
        sides[RIGHT] = right;
    }
}
