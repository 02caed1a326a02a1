// Framework stand-in: Codename One's Style (d.c.z.o1.g_2): plain storage of colours, margins/padding and units, font, alignment.
package d.c.z.o1;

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
    public void c1(int top, int bottom, int left, int right) { set(padding, top, bottom, left, right); }
    // setBorder
    public void D0(a_2 a0) { }
    // getAlignment
    public int f() { return alignment; }
    // setFgColor
    public void F0(int color) { fgColor = color & 0xFFFFFF; }
    // setPaddingBottom
    public void f1(int bottom) { padding[BOTTOM] = bottom; }
    // setFont
    public void H0(d.c.z.y font) { this.font = font; }
    // setMargin(top, bottom, left, right) in floats
    public void J0(float top, float bottom, float left, float right) { set(margin, top, bottom, left, right); }
    // setPaddingRight
    public void j1(int right) { padding[RIGHT] = right; }
    // setMargin(top, bottom, left, right)
    public void M0(int top, int bottom, int left, int right) { set(margin, top, bottom, left, right); }
    // setPaddingUnit(all sides)
    public void m1(byte unit) { Arrays.fill(paddingUnit, unit); }
    // setPaddingUnit(top, bottom, left, right)
    public void m1(byte top, byte bottom, byte left, byte right) { set(paddingUnit, top, bottom, left, right); }
    // getBgColor
    public int o() { return bgColor; }
    // setMarginBottom(float)
    public void O0(float bottom) { margin[BOTTOM] = bottom; }
    // setMarginBottom
    public void P0(int bottom) { margin[BOTTOM] = bottom; }
    // setMarginLeft
    public void R0(int left) { margin[LEFT] = left; }
    // setTextDecoration
    public void s1(int a0) { }
    // getFgColor
    public int t() { return fgColor; }
    // setMarginRight
    public void T0(int right) { margin[RIGHT] = right; }
    // setBgColor
    public void v0(int color) { bgColor = color & 0xFFFFFF; }
    // setMarginUnit(all sides)
    public void W0(byte unit) { Arrays.fill(marginUnit, unit); }
    // setMarginUnit(top, bottom, left, right)
    public void W0(byte top, byte bottom, byte left, byte right) { set(marginUnit, top, bottom, left, right); }
    // setBgImage
    public void x0(d.c.z.e0 a0) { }
    // setPadding(top, bottom, left, right) in floats
    public void Z0(float top, float bottom, int left, int right) { set(padding, top, bottom, left, right); }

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
