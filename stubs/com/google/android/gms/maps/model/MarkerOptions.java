// Stand-in for Google's map classes: MarkerOptions (com.google.android.gms.maps.model.MarkerOptions), each getter returns what its setter stored.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    private Object icon;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private boolean draggable;
    private boolean flagH;
    private float alpha = 1.0f;
    private float infoWindowAnchorU = 0.5f;
    private float infoWindowAnchorV;
    private LatLng position;
    private float rotation;
    private String snippet;
    private String title;
    private boolean flat;
    private boolean visible = true;

    public MarkerOptions() {}
    public MarkerOptions A(float rotation) { this.rotation = rotation; return this; }
    public MarkerOptions B(String snippet) { this.snippet = snippet; return this; }
    public MarkerOptions C(String title) { this.title = title; return this; }
    /**
     * Returns nothing, unlike Google's visible(boolean), which returns the options for chaining.
     */
    public void D(boolean visible) { this.visible = visible; }
    public MarkerOptions E(boolean flat) { this.flat = flat; return this; }
    public MarkerOptions e(Object icon) { this.icon = icon; return this; }
    public MarkerOptions f(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        return this;
    }
    public MarkerOptions g(boolean draggable) { this.draggable = draggable; return this; }
    public MarkerOptions h(boolean a0) { flagH = a0; return this; }
    public Object i() { return icon; }
    public float j() { return anchorU; }
    public float k() { return anchorV; }
    public float m() { return alpha; }
    public float n() { return infoWindowAnchorU; }
    public float o() { return infoWindowAnchorV; }
    public LatLng p() { return position; }
    public float q() { return rotation; }
    public String r() { return snippet; }
    public String s() { return title; }
    public boolean t() { return flat; }
    public MarkerOptions u(float alpha) { this.alpha = alpha; return this; }
    public MarkerOptions v(float infoWindowAnchorU, float infoWindowAnchorV) {
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        return this;
    }
    public boolean w() { return draggable; }
    public boolean x() { return flagH; }
    public boolean y() { return visible; }
    /**
     * Returns nothing, unlike Google's position(LatLng), which returns the options for chaining.
     */
    public void z(LatLng position) { this.position = position; }
}
