// Framework stand-in: Codename One's MathUtil (d.c.a0.k): acos and integer power.
package d.c.a0;

public class k {
    /** acos */
    public static double a(double a0) { return Math.acos(a0); }

    /** pow(base, exponent) */
    public static double m(int a0, int a1) { return Math.pow(a0, a1); }

    public static long round(double a0) { return Math.round(a0); }
}
