/*
 * Maps a byte to an entry of a table chosen by the flag, using the byte as an unsigned index from
 * 0 to 255.
 */
package com.b3g.tools;

public class ByteMapper {
    private static final char[] emptyTable = {};
    private static final char[] table = {};

    public byte mapByte(byte input,boolean status) {
        char[] tableToUse = status ? table : emptyTable;
        return (byte) tableToUse[input & 0xff];
    }
}
