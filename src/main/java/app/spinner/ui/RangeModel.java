/*
 * Stores start, end, step and the current value as doubles. c maps an index to start + step ×
 * index, i counts whole steps, e turns the value back into an index, and j sets the value from an
 * index. Value listeners and range listeners sit in two separate d.c.z.t1.c_2 lists, added through
 * b and a and passed to y through d and h.
 */
package app.spinner.ui;

/**
 * Evenly spaced numbers from start by step, and the current value among them.
 */
public class RangeModel implements d.c.z.n1.h_2{
    private double start, end, value, step;

    private d.c.z.t1.c_2 rangeListeners = new d.c.z.t1.c_2();
    private d.c.z.t1.c_2 valueListeners = new d.c.z.t1.c_2();

    /**
     * When true, c returns a Double; otherwise the sum is cut to an int, so start 0, step 10,
     * index 3 gives Integer 30.
     */
    boolean useDouble;

    public RangeModel(int minValue, int maxValue, int initialValue, int step){
        end = maxValue;
        start = minValue;
        value = initialValue;
        this.step = step;
    }

    public void g(Object value) {
    }

    public Object c(int i) {
        if(useDouble){
            return new Double(start + step * i);
        }
        return new Integer((int)(start + step * i));
    }

    public int e() {
        // Index of value counted back from end, rounded: start 0, end 100, step 10, value 30
        // gives 10 − 7 = 3.
        int off = (int)Math.floor((end - value)/step + 0.5);
        return i() - off;
    }

    public int i() {
        // The division is truncated: start 0, end 95, step 10 gives 9 steps.
        return (int)(((end - start))/step);
    }

    public void j(int index) {
        // The old index is read before value changes, so value listeners get both, e.g. 3 then 5.
        // The index is not checked against i().
        int oldValue = e();
        value = start + index * step;
        int newValue = e();
        valueListeners.s(oldValue, newValue);
    }

    @Override
    public void a(d.c.z.j1.e_2 ls) {
        rangeListeners.h(ls);
    }

    @Override
    public void d(d.c.z.j1.h_2 ls) {
        valueListeners.y(ls);
    }

    @Override
    public void h(d.c.z.j1.e_2 ls) {
        rangeListeners.y(ls);
    }

    @Override
    public void b(d.c.z.j1.h_2 ls) {
        valueListeners.h(ls);
    }
}
