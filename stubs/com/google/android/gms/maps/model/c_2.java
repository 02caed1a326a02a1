// Stand-in for Google's map classes: Marker (com.google.android.gms.maps.model.c_2), position and visibility as data.
package com.google.android.gms.maps.model;

import java.io.*;
import java.util.*;

public class c_2 {
    private volatile LatLng position;
    private volatile boolean visible = true;

    public c_2(MarkerOptions options) {
        position = options.p();
        visible = options.y();
    }

    // getPosition
    public com.google.android.gms.maps.model.LatLng a() { return position; }
    // isVisible
    public boolean b() { return visible; }
    // setPosition
    public void d(com.google.android.gms.maps.model.LatLng a0) { position = a0; }
    // setVisible
    public void e(boolean a0) { visible = a0; }
}
