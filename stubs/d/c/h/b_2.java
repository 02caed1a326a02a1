// Framework stand-in: d.c.h.b_2, an unknown framework value class; only a cast target in a Comparator.
package d.c.h;

public class b_2 {
}
