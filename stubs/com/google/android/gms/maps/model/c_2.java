// Framework stand-in: com.google.android.gms.maps.model.c_2.
package com.google.android.gms.maps.model;

import java.io.*;
import java.util.*;

public class c_2 {
    public com.google.android.gms.maps.model.LatLng a() { return null; }
    public boolean b() { return false; }
    public void d(com.google.android.gms.maps.model.LatLng a0) {  }
    public void e(boolean a0) {  }
}
