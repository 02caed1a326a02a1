// Stand-in for Google's map classes: GoogleMap (com.google.android.gms.maps.c_2), keeps the markers added to it.
package com.google.android.gms.maps;

import java.util.*;

public class c_2 {
    private final List<com.google.android.gms.maps.model.c_2> markers = new ArrayList<>();

    // addMarker(options)
    public synchronized com.google.android.gms.maps.model.c_2 a(com.google.android.gms.maps.model.MarkerOptions options) {
        com.google.android.gms.maps.model.c_2 marker = new com.google.android.gms.maps.model.c_2(options);
        markers.add(marker);
        return marker;
    }
}
