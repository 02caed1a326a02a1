// Framework stand-in: com.google.android.gms.maps.model.MarkerOptions.
package com.google.android.gms.maps.model;

import java.io.*;
import java.util.*;

public class MarkerOptions {
    public MarkerOptions() {}
    public com.google.android.gms.maps.model.MarkerOptions A(float a0) { return null; }
    public com.google.android.gms.maps.model.MarkerOptions B(String a0) { return null; }
    public com.google.android.gms.maps.model.MarkerOptions C(String a0) { return null; }
    public void D(boolean a0) {  }
    public com.google.android.gms.maps.model.MarkerOptions E(boolean a0) { return null; }
    public com.google.android.gms.maps.model.MarkerOptions e(Object a0) { return null; }
    public com.google.android.gms.maps.model.MarkerOptions f(float a0, float a1) { return null; }
    public com.google.android.gms.maps.model.MarkerOptions g(boolean a0) { return null; }
    public com.google.android.gms.maps.model.MarkerOptions h(boolean a0) { return null; }
    public Object i() { return null; }
    public float j() { return 0; }
    public float k() { return 0; }
    public float m() { return 0; }
    public float n() { return 0; }
    public float o() { return 0; }
    public com.google.android.gms.maps.model.LatLng p() { return null; }
    public float q() { return 0; }
    public String r() { return null; }
    public String s() { return null; }
    public boolean t() { return false; }
    public com.google.android.gms.maps.model.MarkerOptions u(float a0) { return null; }
    public com.google.android.gms.maps.model.MarkerOptions v(float a0, float a1) { return null; }
    public boolean w() { return false; }
    public boolean x() { return false; }
    public boolean y() { return false; }
    public void z(com.google.android.gms.maps.model.LatLng a0) {  }
}
