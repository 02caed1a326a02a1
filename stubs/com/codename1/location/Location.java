// Framework stand-in: Codename One's Location: latitude a(), longitude b().
package com.codename1.location;

public class Location {
    private final double latitude;
    private final double longitude;

    Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** getLatitude */
    public double a() { return latitude; }

    /** getLongitude */
    public double b() { return longitude; }
}
