/*
 * String constants naming routing paths for the home and pay agreement screens.
 */
package com.rentetia.base;

public class RoutePath {
    public static final String HOME_ACTIVITY = "/home/HomeActivity";
    public static final String PAY_AGREEMENT = "/pay/PayAgreementActivity";

}
