// Stand-in for Google's map classes: Marker (com.google.android.gms.maps.model.c_2), position, visibility, title and snippet as data.
package com.google.android.gms.maps.model;

import java.io.*;
import java.util.*;

public class c_2 {
    private volatile LatLng position;
    private volatile boolean visible = true;
    private String title;
    private String snippet;

    public c_2() {}

    public c_2(MarkerOptions options) {
        position = options.p();
        visible = options.y();
        title = options.s();
        snippet = options.r();
    }

    // getPosition
    public com.google.android.gms.maps.model.LatLng a() { return position; }
    // isVisible
    public boolean b() { return visible; }
    // setPosition
    public void d(com.google.android.gms.maps.model.LatLng a0) { position = a0; }
    // setVisible
    public void e(boolean a0) { visible = a0; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }
}
