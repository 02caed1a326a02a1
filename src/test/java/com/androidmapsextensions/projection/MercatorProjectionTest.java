/*
 * Checks that positions map onto a 0 to 360 square: longitude spans it linearly, and latitude is
 * centred on 180 at the equator.
 */
package com.androidmapsextensions.projection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MercatorProjectionTest {

    @Test
    public void mapsTheWorldOntoASquareOf360Degrees() {
        assertEquals(180.0, MercatorProjection.toWorldY(0), 1e-9);
        assertEquals(360.0, MercatorProjection.toWorldY(85.0511287798), 1e-6);
        assertEquals(0.0, MercatorProjection.toWorldY(-85.0511287798), 1e-6);
        // Latitudes beyond the top limit are clamped, so 89.9 also maps to 360.
        assertEquals(MercatorProjection.toWorldY(85.0511287798), MercatorProjection.toWorldY(89.9), 1e-12);
        assertEquals(0.0, MercatorProjection.toWorldX(-180), 1e-12);
        assertEquals(360.0, MercatorProjection.toWorldX(180), 1e-12);
    }
}
