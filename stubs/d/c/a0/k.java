// Framework stand-in: Codename One's MathUtil (d.c.a0.k): acos and integer power.
package d.c.a0;

public class k {
    /** acos */
    public static double a(double x) { return Math.acos(x); }

    /** pow(base, exponent) */
    public static double m(int base, int exponent) { return Math.pow(base, exponent); }

    public static long round(double x) { return Math.round(x); }
}
