// Framework stand-in: d.c.k.b.e_2, a cn1lib's native interface; only its class literal is used (NativeLookup registration).
package d.c.k.b;

public class e_2 {
}
