// Stand-in for Google's map classes: Marker (com.google.android.gms.maps.model.c_2), position and visibility as data.
package com.google.android.gms.maps.model;

public class c_2 {
    private volatile LatLng position;
    private volatile boolean visible = true;

    public c_2(MarkerOptions options) {
        position = options.p();
        visible = options.y();
    }

    // getPosition
    public LatLng a() { return position; }
    // isVisible
    public boolean b() { return visible; }
    // setPosition
    public void d(LatLng position) { this.position = position; }
    // setVisible
    public void e(boolean visible) { this.visible = visible; }
}
