/*
 * Mutable static fields shared process-wide: an empty-string holder and an exit flag.
 */
package com.rentetia.base;

public class TempConstants {
    public static String str = "";
    public static boolean isExit=false;

}
