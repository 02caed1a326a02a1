// Stand-in for Google's map classes: MarkerOptions (com.google.android.gms.maps.model.MarkerOptions), each getter returns what its setter stored.
package com.google.android.gms.maps.model;

import java.io.*;
import java.util.*;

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
    public com.google.android.gms.maps.model.MarkerOptions A(float a0) { rotation = a0; return this; }
    public com.google.android.gms.maps.model.MarkerOptions B(String a0) { snippet = a0; return this; }
    public com.google.android.gms.maps.model.MarkerOptions C(String a0) { title = a0; return this; }
    public void D(boolean a0) { visible = a0; }
    public com.google.android.gms.maps.model.MarkerOptions E(boolean a0) { flat = a0; return this; }
    public com.google.android.gms.maps.model.MarkerOptions e(Object a0) { icon = a0; return this; }
    public com.google.android.gms.maps.model.MarkerOptions f(float a0, float a1) {
        anchorU = a0;
        anchorV = a1;
        return this;
    }
    public com.google.android.gms.maps.model.MarkerOptions g(boolean a0) { draggable = a0; return this; }
    public com.google.android.gms.maps.model.MarkerOptions h(boolean a0) { flagH = a0; return this; }
    public Object i() { return icon; }
    public float j() { return anchorU; }
    public float k() { return anchorV; }
    public float m() { return alpha; }
    public float n() { return infoWindowAnchorU; }
    public float o() { return infoWindowAnchorV; }
    public com.google.android.gms.maps.model.LatLng p() { return position; }
    public float q() { return rotation; }
    public String r() { return snippet; }
    public String s() { return title; }
    public boolean t() { return flat; }
    public com.google.android.gms.maps.model.MarkerOptions u(float a0) { alpha = a0; return this; }
    public com.google.android.gms.maps.model.MarkerOptions v(float a0, float a1) {
        infoWindowAnchorU = a0;
        infoWindowAnchorV = a1;
        return this;
    }
    public boolean w() { return draggable; }
    public boolean x() { return flagH; }
    public boolean y() { return visible; }
    public void z(com.google.android.gms.maps.model.LatLng a0) { position = a0; }
}
