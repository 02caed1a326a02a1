// Framework stand-in: Codename One's NativeLookup (d.c.y.c_2): registered implementation classes, one instance each.
package d.c.y;

import java.util.*;

public class c_2 {
    private static final Map<Class, Class> IMPLEMENTATIONS = new HashMap<>();
    private static final Map<Class, Object> INSTANCES = new HashMap<>();

    /** create(interface): the registered implementation's instance, or null if none. */
    public static synchronized <T> T a(Class<T> a0) {
        Object o = INSTANCES.get(a0);
        if (o == null) {
            Class impl = IMPLEMENTATIONS.get(a0);
            if (impl == null) return null;
            try {
                o = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
                return null;
            }
            INSTANCES.put(a0, o);
        }
        return a0.cast(o);
    }

    /** register(interface, implementation) */
    public static synchronized void b(Class a0, Class a1) {
        if (IMPLEMENTATIONS.get(a0) != a1) INSTANCES.remove(a0);
        IMPLEMENTATIONS.put(a0, a1);
    }
}
