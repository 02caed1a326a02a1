// Framework stand-in: h.b.a.b_2, a cn1lib's native interface; only its class literal is used (NativeLookup registration).
package h.b.a;

public class b_2 {
}
