package com.b3g.cih.online.core;

import com.b3g.cih.online.AppController;

/**
 * Images of the app's resource by name.
 */
public class ResourceHelper {
    public static d.c.z.e0 get(String name) {
        return AppController.resources.n(name);
    }
}
