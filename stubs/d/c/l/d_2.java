// Framework stand-in: d.c.l.d_2, that cn1lib's implementation; only its class literal is used (NativeLookup registration).
package d.c.l;

public class d_2 {
}
