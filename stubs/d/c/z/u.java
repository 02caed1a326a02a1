// Framework stand-in: Codename One's Dialog (d.c.z.u): shown over the current form (modal ones block the caller on the EDT), dispose restores it.
package d.c.z;

public class u extends a0 {
    private volatile boolean disposed = true;
    private a0 previous;
    private d.c.z.o1.g_2 dialogStyle;

    public u() { x5("Dialog"); }
    public void C4(boolean a0) { }
    // setDialogUIID
    public void eb(String a0) { }
    // setDisposeWhenPointerOutOfBounds
    public void fb(boolean a0) { }
    // (int,int) position/scroll setter: no pixel layout
    public void j6(int a0, int a1) {  }
    // show(top, bottom, left, right): modal
    public void jb(int a0, int a1, int a2, int a3) { show(true); }
    // setTitle
    public void na(String title) { setTitle(title); }
    // getDialogStyle
    public d.c.z.o1.g_2 Pa() {
        if (dialogStyle == null) dialogStyle = new d.c.z.o1.g_2();
        return dialogStyle;
    }
    public void r4(boolean a0) { }
    // setTransitionInAnimator
    public void ra(d.c.z.i1.i_2 a0) { }
    // dispose: the form shown before becomes current again if this dialog is still current
    public void s8() {
        disposed = true;
        d.c.z.v disp = d.c.z.v.b0();
        if (disp.N() != this) return;
        a0 back = previous;
        while (back instanceof u && ((u) back).disposed) back = ((u) back).previous;
        if (back != null) disp.setCurrent(back);
    }
    // setTransitionOutAnimator
    public void sa(d.c.z.i1.i_2 a0) { }
    public void v5(boolean a0) { }
    public void w5(boolean a0) { }
    // showModeless
    public void yb() { show(false); }
    // setBlurBackgroundRadius
    public void Za(float a0) { }
    // showPacked(position, modal)
    public void zb(String a0, boolean modal) { show(modal); }

    private void show(boolean modal) {
        d.c.z.v disp = d.c.z.v.b0();
        a0 current = disp.N();
        if (current != this) previous = current;
        disposed = false;
        disp.setCurrent(this);
        if (modal && disp.isEdt()) disp.pumpUntil(() -> disposed);
    }
}
