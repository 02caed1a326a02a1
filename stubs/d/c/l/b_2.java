// Framework stand-in: d.c.l.b_2, a cn1lib's native interface; only its class literal is used (NativeLookup registration).
package d.c.l;

public class b_2 {
}
