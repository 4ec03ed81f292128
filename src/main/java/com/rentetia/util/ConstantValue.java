/*
 * Manufacturer names, all lowercase, compared against the lowercased device manufacturer. The
 * array repeats the same six names held as constants in the Manufeaturer annotation.
 */
package com.rentetia.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConstantValue {
    public static String[] manufeaturers = new String[]{"huawei", "xiaomi", "oppo", "vivo", "meizu", "samsung"};

    /**
     * SOURCE retention: the annotation type serves only as a holder for string constants usable as
     * switch case labels.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Manufeaturer {
        String huawei = "huawei";
        String xiaomi = "xiaomi";
        String oppo = "oppo";
        String vivo = "vivo";
        String samsung = "samsung";
        String MEIZU = "meizu";
    }
}
