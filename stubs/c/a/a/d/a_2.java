// Framework stand-in: c.a.a.d.a_2, a cn1lib's native interface; only its class literal is used (NativeLookup registration).
package c.a.a.d;

public class a_2 {
}
