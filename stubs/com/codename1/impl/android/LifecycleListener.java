// Framework stand-in: com.codename1.impl.android.LifecycleListener.
package com.codename1.impl.android;

import java.io.*;
import java.util.*;

public interface LifecycleListener {
}
