/*
 * Converts colour values between "#"-prefixed hex strings and ints; anything not starting with "#"
 * or two characters or shorter becomes 0.
 */
package net.dorredor.devtools.util;

public class Converted {

    public static int convertHEXtoDEC(String color) {
        if (color.startsWith("#") && color.length() > 2) {
            return Integer.parseInt(color.split("#")[1], 16);
        } else {
            return Integer.parseInt("000000", 16);
        }
    }

    /**
     * Integer.toHexString adds no leading zeros, so 255 becomes "#FF" and not "#0000FF".
     */
    public static String convertDECtoHEX(int color) {
        return "#" + Integer.toHexString(color).toUpperCase();
    }

}
