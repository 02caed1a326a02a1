// Framework stand-in: com.codename1.location.LocationManager.
package com.codename1.location;

import java.io.*;
import java.util.*;

public class LocationManager {
    public com.codename1.location.Location getCurrentLocation() throws java.io.IOException { return null; }
    public com.codename1.location.Location getCurrentLocationSync(int a0) { return null; }
    public static com.codename1.location.LocationManager getLocationManager() { return null; }
}
