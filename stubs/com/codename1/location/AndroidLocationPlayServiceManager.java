// Framework stand-in: com.codename1.location.AndroidLocationPlayServiceManager.
package com.codename1.location;

import java.io.*;
import java.util.*;

public class AndroidLocationPlayServiceManager implements com.codename1.impl.android.LifecycleListener {
    public static com.codename1.location.AndroidLocationPlayServiceManager getInstance() { return null; }
}
