/*
 * Maps longitude and latitude to world coordinates in degrees, shifted by 180. Latitude is clamped
 * to ±85.0511287798, where the Mercator value reaches ±180, so world Y stays within 0 to 360;
 * latitude 0 gives 180.
 */
package com.androidmapsextensions.projection;

public final class MercatorProjection {
	
    public static double toMercatorDegrees(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.toRadians(latitude + 90) / 2)));
    }
    
    public static double toWorldY(double latitude) {
        if (latitude < -85.0511287798) {
            latitude = -85.0511287798;
        } else if (latitude > 85.0511287798) {
            latitude = 85.0511287798;
        }
        return toMercatorDegrees(latitude) + 180.0;
    }

    public static double toWorldX(double longitude) {
        return longitude + 180.0;
    }	
}
