// Framework stand-in: d.c.k.b.g_2, that cn1lib's implementation; only its class literal is used (NativeLookup registration).
package d.c.k.b;

public class g_2 {
}
