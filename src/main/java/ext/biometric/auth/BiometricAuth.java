package ext.biometric.auth;

import com.b3g.tools.BiometricService;

/**
 * Whether the device offers biometric authentication, as its registered BiometricService says.
 */
public class BiometricAuth {
    public static boolean isAvailable() {
        return d.c.y.c_2.a(BiometricService.class).isAvailable();
    }
}
