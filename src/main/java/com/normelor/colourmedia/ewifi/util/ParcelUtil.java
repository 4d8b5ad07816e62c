/*
 * Writes and reads strings that may be null by putting an int flag before them: 1 for a string, 0
 * for null.
 */
package com.normelor.colourmedia.ewifi.util;

import android.os.Parcel;

public class ParcelUtil {
    public static String readNullableString(Parcel in) {
        int present;
        String readString;
        // Must read in the same order that writeNullableString wrote; a flag other than 1 gives
        // null and consumes nothing more.
        present = in.readInt();
        if(present == 1) {
            readString = in.readString();
        } else {
            readString = null;
        }
        return readString;
    }

    /**
     * Write a String that may be null to a Parcel.
     * 
     * @param out The Parcel in which the string should be written.
     * @param s The string to write.
     */
    public static void writeNullableString(Parcel out, String s) {
        if (s != null) {
            out.writeInt(1);
            out.writeString(s);
        } else {
            out.writeInt(0);
        }
    }
}
