// Framework stand-in: Codename One's LocationManager: no GPS here; the position comes from system properties app.location.lat/app.location.lon (default Casablanca).
package com.codename1.location;

public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();

    public static LocationManager getLocationManager() { return INSTANCE; }

    public boolean isGPSDetectionSupported() { return true; }

    /**
     * Always true here, where Codename One asks the device.
     */
    public boolean isGPSEnabled() { return true; }

    public Location getCurrentLocation() throws java.io.IOException {
        return new Location(coordinate("app.location.lat", 33.5731), coordinate("app.location.lon", -7.5898));
    }

    /**
     * The timeout is ignored and a position is always returned, unlike Codename One, which can
     * return null when none arrives in time.
     */
    public Location getCurrentLocationSync(int a0) {
        return new Location(coordinate("app.location.lat", 33.5731), coordinate("app.location.lon", -7.5898));
    }

    private static double coordinate(String key, double def) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
