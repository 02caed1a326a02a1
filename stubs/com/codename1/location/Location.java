// Framework stand-in: com.codename1.location.Location.
package com.codename1.location;

import java.io.*;
import java.util.*;

public class Location {
    public double a() { return 0; }
    public double b() { return 0; }
}
