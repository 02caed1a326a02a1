/*
 * Composites a solid or per-pixel color into rasters chosen by a format code: 1 and 2 are int ARGB
 * arrays, with 2 keeping each pixel's alpha, 8 is packed RGB565 shorts and 10 is 8-bit gray bytes.
 * compositeRaster and compositeRasterColor dispatch on that code to per-format loops that read an
 * antialiasing mask row by row, map each mask byte through aaTbl to a coverage of 0 to 256, and
 * then skip, overwrite or blend each pixel. paintTile instead treats each raster element as one
 * tile and blends partly covered border tiles by the fraction of their area. All blending goes
 * through the single-pixel routines at the top, which interpolate in 8.8 fixed point with alpha in
 * 0..256.
 */
package app.path.stroke;

public class PixelBlender {
    /**
     * Splits the 5-6-5 pixel, moves each field toward the source by alpha/256 with rounding, and
     * repacks; source channels must already be 5, 6 and 5 bits wide because results are shifted in
     * unmasked. E.g. red 10 toward 30 at alpha 128: (2560 + 20*128 + 128) >> 8 = 20.
     */
    private static void blend565(short[] dst, int i, int alpha, int sr, int sg, int sb) {
        int pixel = dst[i] & 65535;
        int pixr = pixel >> 11 & 31;
        int pixg = pixel >> 5 & 63;
        int pixb = pixel & 31;
        dst[i] = ((short)((pixr << 8) + (sr - pixr) * alpha + 128 >> 8 << 11 | (pixg << 8) + (sg - pixg) * alpha + 128 >> 8 << 5 | (pixb << 8) + (sb - pixb) * alpha + 128 >> 8));
    }

    /**
     * Same rounded interpolation on one unsigned gray byte.
     */
    private static void blend8(byte[] dst, int i, int alpha, int sg) {
        int pixg = dst[i] & 255;
        dst[i] = ((byte)((pixg << 8) + (sg - pixg) * alpha + 128 >> 8));
    }

    /**
     * Interpolates the three color channels and always writes alpha 255, treating the destination
     * as opaque.
     */
    private static void blendArgb(int[] dst, int i, int alpha, int sr, int sg, int sb) {
        int pix = dst[i];
        int pixr = pix >> 16 & 255;
        int pixg = pix >> 8 & 255;
        int pixb = pix & 255;
        dst[i] = ((pixr << 8) + (sr - pixr) * alpha + 128 >> 8 << 16 | 255 << 24 | (pixg << 8) + (sg - pixg) * alpha + 128 >> 8 << 8 | (pixb << 8) + (sb - pixb) * alpha + 128 >> 8);
    }

    // Source-over blend into a pixel that keeps its own alpha channel.
    private static void blendArgbAlpha(int[] dst, int i, int alpha, int sr, int sg, int sb) {
        int pix = dst[i];
        int prAlpha = pix >> 24 & 255;
        int pixr = pix >> 16 & 255;
        int pixg = pix >> 8 & 255;
        int pixb = pix & 255;
        // Result alpha scaled by 256: the destination alpha plus the source's share of what it
        // leaves uncovered. A transparent destination with alpha 128 gives 255*128 = 32640, stored
        // as alpha 127.
        int newAlpha = prAlpha * 256 + (255 - prAlpha) * alpha;
        // Both alphas zero: nothing covers the pixel, so it is cleared entirely.
        if (0 == newAlpha) {
            dst[i] = 0;
        } else {
            // tmp1 and tmp2 are the destination and source shares of newAlpha scaled by 2^24
            // through the reciprocal, so they sum to about 2^24 and the >> 24 yields a weighted
            // average; with a transparent destination tmp1 is 0 and the color becomes the source.
            long recipAlpha = 16777216L / newAlpha;
            long tmp1 = (256 - alpha) * prAlpha * recipAlpha;
            long tmp2 = alpha * 255 * recipAlpha;
            dst[i] = (newAlpha >> 8 << 24 | (int)(pixr * tmp1 + sr * tmp2 >> 24) << 16 | (int)(pixg * tmp1 + sg * tmp2 >> 24) << 8 | (int)(pixb * tmp1 + sb * tmp2 >> 24));
        }
    }

    // Blends one color into a run of pixels; format 1/2 are int rasters, 8 is RGB565, 10 is 8-bit gray.
    private static void blendSpan(Object raster, int format, int i, int stride, int length, int alpha, int sr, int sg, int sb) {
        // stride lets one routine walk down a column or along a row; a format code not listed
        // writes nothing, and format 10 takes its gray from sr.
        switch (format) {
            case 1: {
                int[] dst = (int[])raster;
                int j = 0;
                while (j < length) {
                    PixelBlender.blendArgb(dst, i, alpha, sr, sg, sb);
                    i+=stride;
                    j++;
                }
                break;
            }
            case 2: {
                int[] dst = (int[])raster;
                int j = 0;
                while (j < length) {
                    PixelBlender.blendArgbAlpha(dst, i, alpha, sr, sg, sb);
                    i+=stride;
                    j++;
                }
                break;
            }
            case 8: {
                short[] dst = (short[])raster;
                int j = 0;
                while (j < length) {
                    PixelBlender.blend565(dst, i, alpha, sr, sg, sb);
                    i+=stride;
                    j++;
                }
                break;
            }
            case 10: {
                byte[] dst = (byte[])raster;
                int j = 0;
                while (j < length) {
                    PixelBlender.blend8(dst, i, alpha, sr);
                    i+=stride;
                    j++;
                }
                break;
            }
        }
    }

    public static void compositeRaster(Object raster, int format, int x, int xStep, int width, byte[] mask, int mask0, int scan, int yLen, int[] minXs, int[] maxXs, int[] maskOffs, int rule, int sr, int sg, int sb, int sa, int[] aaTbl) {
        // Only rule 1 is handled; any other rule, or a format code other than 1, 2, 8 or 10,
        // throws.
        if (rule == 1) {
            switch (format) {
                case 1: {
                    PixelBlender.maskArgb((int[])raster, x, xStep, width, mask, mask0, scan, yLen, minXs, maxXs, maskOffs, sr, sg, sb, sa, aaTbl);
                    return;
                }
                case 2: {
                    PixelBlender.maskArgbAlpha((int[])raster, x, xStep, width, mask, mask0, scan, yLen, minXs, maxXs, maskOffs, sr, sg, sb, sa, aaTbl);
                    return;
                }
                case 8: {
                    PixelBlender.maskRgb565((short[])raster, x, xStep, width, mask, mask0, scan, yLen, minXs, maxXs, maskOffs, sr, sg, sb, sa, aaTbl);
                    return;
                }
                case 10: {
                    // For gray rasters the color is first reduced to a rounded weighted luminance.
                    PixelBlender.maskGray8((byte[])raster, x, xStep, width, mask, mask0, scan, yLen, minXs, maxXs, maskOffs, (int)(0.3f * sr + 0.59f * sg + 0.11f * sb + 0.5f), sa, aaTbl);
                    return;
                }
            }
            throw new RuntimeException("Unknown composite/type combination!");
        }
        throw new RuntimeException("Unknown composite rule!");
    }

    public static void compositeRasterColor(Object raster, int format, int x, int xStep, int width, byte[] mask, int mask0, int scan, int yLen, int[] minXs, int[] maxXs, int[] maskOffs, int rule, int[] argb, int argb0, int argbScan, int[] aaTbl) {
        // Same dispatch with a per-pixel ARGB source instead of one color; an unknown rule or
        // format code both reach the final throw.
        if (rule == 1) {
            if (format == 1) {
                PixelBlender.paintArgb((int[])raster, x, xStep, width, mask, mask0, scan, yLen, minXs, maxXs, maskOffs, argb, argb0, argbScan, aaTbl);
                return;
            }
            if (format == 2) {
                PixelBlender.paintArgbAlpha((int[])raster, x, xStep, width, mask, mask0, scan, yLen, minXs, maxXs, maskOffs, argb, argb0, argbScan, aaTbl);
                return;
            }
            if (format == 8) {
                PixelBlender.paintRgb565((short[])raster, x, xStep, width, mask, mask0, scan, yLen, minXs, maxXs, maskOffs, argb, argb0, argbScan, aaTbl);
                return;
            }
            if (format == 10) {
                PixelBlender.paintGray8((byte[])raster, x, xStep, width, mask, mask0, scan, yLen, minXs, maxXs, maskOffs, argb, argb0, argbScan, aaTbl);
                return;
            }
        }
        throw new RuntimeException("Unknown composite rule!");
    }

    private static void maskRgb565(short[] raster, int x, int xStep, int width, byte[] mask, int mask0, int scan, int yLen, int[] minXs, int[] maxXs, int[] maskOffs, int sr, int sg, int sb, int sa, int[] aaTbl) {
        // Packed once so fully covered pixels are a plain store.
        short spix = (short)(sr << 11 | sg << 5 | sb);
        int y = 0;
        while (y < yLen) {
            int minX = minXs[y];
            int maxX = maxXs[y];
            // Row y covers mask columns minX..maxX inclusive; its mask bytes start at mask0 +
            // maskOffs[y], while raster positions start at x, step by width per column and move by
            // xStep per row.
            int maskPos = mask0 + maskOffs[y] + minX;
            int i = x + minX * width;
            // The span is empty when maxX < minX; its length is then clipped so minX + len stays
            // within scan, e.g. minX 3, maxX 9, scan 8 gives 7, cut to 5.
            int len = maxX >= minX ? maxX - minX + 1 : 0;
            if (len + minX > scan) {
                len = scan - minX;
            }
            int j = 0;
            while (j < len) {
                // aaTbl turns the raw mask byte into coverage: 0 leaves the pixel, 256 overwrites
                // it and any value between blends.
                int maskByte = aaTbl[mask[maskPos] & 255];
                if (0 != maskByte) {
                    if (256 == maskByte) {
                        raster[i] = spix;
                    } else {
                        PixelBlender.blend565(raster, i, maskByte, sr, sg, sb);
                    }
                }
                j++;
                // Mask and raster positions advance together, the raster by width rather than by
                // one.
                ++maskPos;
                i+=width;
            }
            x+=xStep;
            ++y;
        }
    }

    private static void paintRgb565(short[] raster, int x, int xStep, int width, byte[] mask, int mask0, int scan, int yLen, int[] minXs, int[] maxXs, int[] maskOffs, int[] argb, int argb0, int argbScan, int[] aaTbl) {
        int y = 0;
        while (y < yLen) {
            int minX = minXs[y];
            int maxX = maxXs[y];
            int maskPos = mask0 + maskOffs[y] + minX;
            // Source colors for this row start at argb0 + minX, and argb0 moves on by argbScan
            // each row.
            int argbPos = argb0 + minX;
            int i = x + minX * width;
            int len = maxX >= minX ? maxX - minX + 1 : 0;
            if (len + minX > scan) {
                len = scan - minX;
            }
            int j = 0;
            while (j < len) {
                int maskByte = aaTbl[mask[maskPos] & 255];
                int pix = argb[argbPos];
                // Coverage times source alpha, rescaled by 255 with rounding into the same 0..256
                // range: coverage 256 with alpha 255 gives 256 and overwrites, coverage 128 with
                // alpha 255 gives 128.
                int a = (maskByte * (pix >> 24 & 255) + 127) / 255;
                if (0 != a) {
                    // 8-bit channels are reduced to 5, 6 and 5 bits through the lookup tables,
                    // since blend565 works in the packed widths.
                    int sr = PixelBlender.expand5[(pix >> 16 & 255)];
                    int sg = PixelBlender.expand6[(pix >> 8 & 255)];
                    int sb = PixelBlender.expand5[(pix & 255)];
                    if (256 == a) {
                        raster[i] = (short)(sr << 11 | sg << 5 | sb);
                    } else {
                        PixelBlender.blend565(raster, i, a, sr, sg, sb);
                    }
                }
                j++;
                ++maskPos;
                ++argbPos;
                i+=width;
            }
            argb0+=argbScan;
            x+=xStep;
            ++y;
        }
    }

    private static void maskGray8(byte[] raster, int x, int xStep, int width, byte[] mask, int mask0, int scan, int yLen, int[] minXs, int[] maxXs, int[] maskOffs, int sg, int sa, int[] aaTbl) {
        // sg holds the gray level computed by compositeRaster.
        byte gpix = (byte)sg;
        int y = 0;
        while (y < yLen) {
            int minX = minXs[y];
            int maxX = maxXs[y];
            int maskPos = mask0 + maskOffs[y] + minX;
            int i = x + minX * width;
            int len = maxX >= minX ? maxX - minX + 1 : 0;
            if (len + minX > scan) {
                len = scan - minX;
            }
            int j = 0;
            while (j < len) {
                int maskByte = aaTbl[mask[maskPos] & 255];
                if (0 != maskByte) {
                    if (256 == maskByte) {
                        raster[i] = gpix;
                    } else {
                        PixelBlender.blend8(raster, i, maskByte, sg);
                    }
                }
                j++;
                ++maskPos;
                i+=width;
            }
            x+=xStep;
            ++y;
        }
    }

    private static void paintGray8(byte[] raster, int x, int xStep, int width, byte[] mask, int mask0, int scan, int yLen, int[] minXs, int[] maxXs, int[] maskOffs, int[] argb, int argb0, int argbScan, int[] aaTbl) {
        int y = 0;
        while (y < yLen) {
            int minX = minXs[y];
            int maxX = maxXs[y];
            int maskPos = mask0 + maskOffs[y] + minX;
            int argbPos = argb0 + minX;
            int i = x + minX * width;
            int len = maxX >= minX ? maxX - minX + 1 : 0;
            if (len + minX > scan) {
                len = scan - minX;
            }
            int j = 0;
            while (j < len) {
                int maskByte = aaTbl[mask[maskPos] & 255];
                int pix = argb[argbPos];
                int a = (maskByte * (pix >> 24 & 255) + 127) / 255;
                if (0 != a) {
                    // Integer luminance whose weights sum to 65536, so white gives 255*65536 >> 16
                    // = 255.
                    int g = 19661 * (pix >> 16 & 255) + 38666 * (pix >> 8 & 255) + 7209 * (pix & 255) >> 16;
                    if (256 == a) {
                        raster[i] = ((byte)g);
                    } else {
                        PixelBlender.blend8(raster, i, a, g);
                    }
                }
                j++;
                ++maskPos;
                ++argbPos;
                i+=width;
            }
            argb0+=argbScan;
            x+=xStep;
            ++y;
        }
    }

    private static void maskArgb(int[] raster, int x, int xStep, int width, byte[] mask, int mask0, int scan, int yLen, int[] minXs, int[] maxXs, int[] maskOffs, int sr, int sg, int sb, int sa, int[] aaTbl) {
        // Opaque copy of the color for full-coverage stores.
        int spix = sr << 16 | 255 << 24 | sg << 8 | sb;
        int y = 0;
        while (y < yLen) {
            int minX = minXs[y];
            int maxX = maxXs[y];
            int maskPos = mask0 + maskOffs[y] + minX;
            int i = x + minX * width;
            int len = maxX >= minX ? maxX - minX + 1 : 0;
            if (len + minX > scan) {
                len = scan - minX;
            }
            int j = 0;
            while (j < len) {
                int maskByte = aaTbl[mask[maskPos] & 255];
                if (0 != maskByte) {
                    if (256 == maskByte) {
                        raster[i] = spix;
                    } else {
                        PixelBlender.blendArgb(raster, i, maskByte, sr, sg, sb);
                    }
                }
                j++;
                ++maskPos;
                i+=width;
            }
            x+=xStep;
            ++y;
        }
    }

    private static void paintArgb(int[] raster, int x, int xStep, int width, byte[] mask, int mask0, int scan, int yLen, int[] minXs, int[] maxXs, int[] maskOffs, int[] argb, int argb0, int argbScan, int[] aaTbl) {
        int y = 0;
        while (y < yLen) {
            int minX = minXs[y];
            int maxX = maxXs[y];
            int maskPos = mask0 + maskOffs[y] + minX;
            int argbPos = argb0 + minX;
            int i = x + minX * width;
            int len = maxX >= minX ? maxX - minX + 1 : 0;
            if (len + minX > scan) {
                len = scan - minX;
            }
            int j = 0;
            while (j < len) {
                int maskByte = aaTbl[mask[maskPos] & 255];
                int pix = argb[argbPos];
                int a = (maskByte * (pix >> 24 & 255) + 127) / 255;
                if (0 != a) {
                    if (256 == a) {
                        // A full overwrite forces alpha to 255, matching the opaque output of
                        // blendArgb.
                        raster[i] = pix | 255 << 24;
                    } else {
                        PixelBlender.blendArgb(raster, i, a, pix >> 16 & 255, pix >> 8 & 255, pix & 255);
                    }
                }
                j++;
                ++maskPos;
                ++argbPos;
                i+=width;
            }
            argb0+=argbScan;
            x+=xStep;
            ++y;
        }
    }

    private static void maskArgbAlpha(int[] raster, int x, int xStep, int width, byte[] mask, int mask0, int scan, int yLen, int[] minXs, int[] maxXs, int[] maskOffs, int sr, int sg, int sb, int sa, int[] aaTbl) {
        // Full coverage stores the color with alpha 255; partial coverage goes through the
        // alpha-aware blend.
        int spix = sr << 16 | 255 << 24 | sg << 8 | sb;
        int y = 0;
        while (y < yLen) {
            int minX = minXs[y];
            int maxX = maxXs[y];
            int maskPos = mask0 + maskOffs[y] + minX;
            int i = x + minX * width;
            int len = maxX >= minX ? maxX - minX + 1 : 0;
            if (len + minX > scan) {
                len = scan - minX;
            }
            int j = 0;
            while (j < len) {
                int maskByte = aaTbl[mask[maskPos] & 255];
                if (0 != maskByte) {
                    if (256 == maskByte) {
                        raster[i] = spix;
                    } else {
                        PixelBlender.blendArgbAlpha(raster, i, maskByte, sr, sg, sb);
                    }
                }
                j++;
                ++maskPos;
                i+=width;
            }
            x+=xStep;
            ++y;
        }
    }

    private static void paintArgbAlpha(int[] raster, int x, int xStep, int width, byte[] mask, int mask0, int scan, int yLen, int[] minXs, int[] maxXs, int[] maskOffs, int[] argb, int argb0, int argbScan, int[] aaTbl) {
        int y = 0;
        while (y < yLen) {
            int minX = minXs[y];
            int maxX = maxXs[y];
            int maskPos = mask0 + maskOffs[y] + minX;
            int argbPos = argb0 + minX;
            int i = x + minX * width;
            int len = maxX >= minX ? maxX - minX + 1 : 0;
            if (len + minX > scan) {
                len = scan - minX;
            }
            int j = 0;
            while (j < len) {
                int maskByte = aaTbl[mask[maskPos] & 255];
                int pix = argb[argbPos];
                int a = (maskByte * (pix >> 24 & 255) + 127) / 255;
                if (0 != a) {
                    if (256 == a) {
                        // Stored as is, including the source's own alpha byte.
                        raster[i] = pix;
                    } else {
                        PixelBlender.blendArgbAlpha(raster, i, a, pix >> 16 & 255, pix >> 8 & 255, pix & 255);
                    }
                }
                j++;
                ++maskPos;
                ++argbPos;
                i+=width;
            }
            argb0+=argbScan;
            x+=xStep;
            ++y;
        }
    }

    // Lookup tables scaling 8-bit channel values down to 5 and 6 bits.
    static final int[] expand5 = new int[256];
    static final int[] expand6 = new int[256];

    static {
        int i = 0;
        while (i < 256) {
            // Rounds to nearest: 255 maps to 31 and 128 to (3968 + 127) / 255 = 16.
            PixelBlender.expand5[i] = (i * 31 + 127) / 255;
            PixelBlender.expand6[i] = (i * 63 + 127) / 255;
            ++i;
        }
    }

    // Fills fully covered tiles with a solid color and blends the partly covered edge and corner tiles by coverage.
    public static void paintTile(TileGrid tileRaster, Object raster, int format, int offs, int tileStride, int pixStride, int numTileX, int numTileY, int x, int y, int width, int height, int sr, int sg, int sb) {
        int i;
        int rightWidth;
        int topHeight;
        int btmHeight;
        // Tiles are 2^logTile columns by 2^logShift rows, and each tile is one raster element at
        // offs + tileY*tileStride + tileX*pixStride.
        int logTile = tileRaster.getLogWidth();
        int logShift = tileRaster.getLogHeight();
        int tileSize = 1 << logTile;
        int tileMask = tileSize - 1;
        int tileHeight = 1 << logShift;
        // Columns covered in the partial tile on the left; when x is not tile-aligned it moves on
        // one tile so x >> logTile is the first full tile. E.g. tile 16, x 20: 12 columns of tile
        // 1 are covered and full tiles start at tile 2.
        int leftWidth = tileSize - (x & tileMask);
        if (leftWidth == tileSize) {
            leftWidth = 0;
        } else {
            x+=tileSize;
        }
        // width acts as the exclusive right edge: with tile 16 and width 70, tile 4 is covered for
        // 6 columns and the last full tile is (70 >> 4) - 1 = 3; rows use y and height the same
        // way.
        rightWidth = width & tileMask;
        topHeight = tileHeight - (y & (tileHeight - 1));
        if (topHeight == tileHeight) {
            topHeight = 0;
        } else {
            y+=tileHeight;
        }
        btmHeight = height & (tileHeight - 1);
        int firstTileX = x >> logTile;
        int lastTileX = (width >> logTile) - 1;
        int firstTileY = y >> logShift;
        int lastTileY = (height >> logShift) - 1;
        int numFullX = lastTileX - firstTileX + 1;
        int numFullY = lastTileY - firstTileY + 1;
        short spix = 0;
        int apix = 0;
        int[] iraster = null;
        short[] sraster = null;
        byte[] braster = null;
        byte bpix = 0;
        switch (format) {
            case 1: 
            case 2: {
                iraster = (int[])raster;
                // Formats 1 and 2 share one opaque int pixel for the full-tile fill.
                apix = sr << 16 | 255 << 24 | sg << 8 | sb;
                break;
            }
            case 8: {
                sraster = (short[])raster;
                // The color must already be in 5, 6 and 5 bit range to pack correctly.
                spix = (short)(sr << 11 | sg << 5 | sb);
                break;
            }
            case 10: {
                braster = (byte[])raster;
                // gray level of the color, used for all three channels
                sr = sr * 19661 + sg * 38666 + sb * 7209 >> 16;
                sb = sr;
                bpix = (byte)sr;
                sg = sb;
            }
        }
        // Fills each fully covered tile with the solid color, row by row; nothing is filled when
        // there are no full tiles in either direction.
        int toffs = offs + firstTileY * tileStride + firstTileX * pixStride;
        int y2 = 0;
        if (numFullX > 0) {
            if (numFullY > 0) {
                // Only the array matching the format was set, so at most one of these branches
                // runs.
                if (iraster != null) {
                    while (y2 < numFullY) {
                        i = toffs;
                        int x2 = 0;
                        while (x2 < numFullX) {
                            iraster[i] = apix;
                            i+=pixStride;
                            ++x2;
                        }
                        toffs+=tileStride;
                        ++y2;
                    }
                } else if (sraster != null) {
                    while (y2 < numFullY) {
                        i = toffs;
                        int x2 = 0;
                        while (x2 < numFullX) {
                            sraster[i] = spix;
                            i+=pixStride;
                            ++x2;
                        }
                        toffs+=tileStride;
                        ++y2;
                    }
                } else if (braster != null) {
                    while (y2 < numFullY) {
                        i = toffs;
                        int x2 = 0;
                        while (x2 < numFullX) {
                            braster[i] = bpix;
                            i+=pixStride;
                            ++x2;
                        }
                        toffs+=tileStride;
                        ++y2;
                    }
                }
            }
        }
        // Coverage out of 256: a partial edge tile blends with covered/tileSize*256, e.g. 12 of 16
        // columns gives 12 << 4 = 192.
        int lshift = 8 - logTile;
        int tshift = 8 - logShift;
        int dshift = 8 - (logTile + logShift);
        if (0 != leftWidth) {
            // Left and right edge tiles run down the numFullY full rows using tileStride; top and
            // bottom ones run across the numFullX full columns using pixStride.
            PixelBlender.blendSpan(raster, format, offs + firstTileY * tileStride + (firstTileX - 1) * pixStride, tileStride, numFullY, leftWidth << lshift, sr, sg, sb);
        }
        if (0 != rightWidth) {
            PixelBlender.blendSpan(raster, format, offs + firstTileY * tileStride + (lastTileX + 1) * pixStride, tileStride, numFullY, rightWidth << lshift, sr, sg, sb);
        }
        if (0 != topHeight) {
            PixelBlender.blendSpan(raster, format, offs + (firstTileY - 1) * tileStride + firstTileX * pixStride, pixStride, numFullX, topHeight << tshift, sr, sg, sb);
        }
        if (0 != btmHeight) {
            PixelBlender.blendSpan(raster, format, offs + (lastTileY + 1) * tileStride + firstTileX * pixStride, pixStride, numFullX, btmHeight << tshift, sr, sg, sb);
        }
        // Corner tiles blend with their covered area out of 256; with 16 by 16 tiles, 12 columns
        // by 8 rows gives 96, and a corner is skipped when either side is zero.
        int rltv = leftWidth * topHeight << dshift;
        int rrtv = rightWidth * topHeight << dshift;
        int rlbv = leftWidth * btmHeight << dshift;
        int rrbv = rightWidth * btmHeight << dshift;
        // Corners use the single-pixel routine for the format; a format code other than 1, 2, 8 or
        // 10 writes nothing here, as in the fills above.
        switch (format) {
            case 1: {
                if (0 < rltv) {
                    PixelBlender.blendArgb(iraster, offs + (firstTileY - 1) * tileStride + (firstTileX - 1) * pixStride, rltv, sr, sg, sb);
                }
                if (0 < rrtv) {
                    PixelBlender.blendArgb(iraster, offs + (firstTileY - 1) * tileStride + (lastTileX + 1) * pixStride, rrtv, sr, sg, sb);
                }
                if (0 < rlbv) {
                    PixelBlender.blendArgb(iraster, offs + (lastTileY + 1) * tileStride + (firstTileX - 1) * pixStride, rlbv, sr, sg, sb);
                }
                if (0 < rrbv) {
                    PixelBlender.blendArgb(iraster, offs + (lastTileY + 1) * tileStride + (lastTileX + 1) * pixStride, rrbv, sr, sg, sb);
                    break;
                }
                break;
            }
            case 2: {
                if (0 < rltv) {
                    PixelBlender.blendArgbAlpha(iraster, offs + (firstTileY - 1) * tileStride + (firstTileX - 1) * pixStride, rltv, sr, sg, sb);
                }
                if (0 < rrtv) {
                    PixelBlender.blendArgbAlpha(iraster, offs + (firstTileY - 1) * tileStride + (lastTileX + 1) * pixStride, rrtv, sr, sg, sb);
                }
                if (0 < rlbv) {
                    PixelBlender.blendArgbAlpha(iraster, offs + (lastTileY + 1) * tileStride + (firstTileX - 1) * pixStride, rlbv, sr, sg, sb);
                }
                if (0 < rrbv) {
                    PixelBlender.blendArgbAlpha(iraster, offs + (lastTileY + 1) * tileStride + (lastTileX + 1) * pixStride, rrbv, sr, sg, sb);
                    break;
                }
                break;
            }
            case 8: {
                if (0 < rltv) {
                    PixelBlender.blend565(sraster, offs + (firstTileY - 1) * tileStride + (firstTileX - 1) * pixStride, rltv, sr, sg, sb);
                }
                if (0 < rrtv) {
                    PixelBlender.blend565(sraster, offs + (firstTileY - 1) * tileStride + (lastTileX + 1) * pixStride, rrtv, sr, sg, sb);
                }
                if (0 < rlbv) {
                    PixelBlender.blend565(sraster, offs + (lastTileY + 1) * tileStride + (firstTileX - 1) * pixStride, rlbv, sr, sg, sb);
                }
                if (0 < rrbv) {
                    PixelBlender.blend565(sraster, offs + (lastTileY + 1) * tileStride + (lastTileX + 1) * pixStride, rrbv, sr, sg, sb);
                    break;
                }
                break;
            }
            case 10: {
                if (0 < rltv) {
                    PixelBlender.blend8(braster, offs + (firstTileY - 1) * tileStride + (firstTileX - 1) * pixStride, rltv, sr);
                }
                if (0 < rrtv) {
                    PixelBlender.blend8(braster, offs + (firstTileY - 1) * tileStride + (lastTileX + 1) * pixStride, rrtv, sr);
                }
                if (0 < rlbv) {
                    PixelBlender.blend8(braster, offs + (lastTileY + 1) * tileStride + (firstTileX - 1) * pixStride, rlbv, sr);
                }
                if (0 >= rrbv) break;
                PixelBlender.blend8(braster, offs + (lastTileY + 1) * tileStride + (lastTileX + 1) * pixStride, rrbv, sr);
            }
        }
    }
}
