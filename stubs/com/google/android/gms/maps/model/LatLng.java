// Stand-in for Google's map classes: LatLng (com.google.android.gms.maps.model.LatLng), a position as data.
package com.google.android.gms.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
