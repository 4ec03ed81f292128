/*
 * Checks JudgeUtil's checks of phone numbers and digit strings, and its naming of the SIM
 * operator. A mobile number must be eleven digits, with 1 first and 3 to 9 second, and null is
 * rejected. A numeric string must be digits only, so a decimal point, an empty string and null are
 * all rejected. The operator name comes from the operator code that Robolectric's TelephonyManager
 * shadow is set to, with an unknown code giving "未知" (unknown).
 */
package com.rentetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JudgeUtilTest {

    @Test
    public void mobilePhoneNeedsElevenDigitsStartingWithOneAndThreeToNine() {
        assertTrue(JudgeUtil.isMobilePhone("13812345678"));
        assertTrue(JudgeUtil.isMobilePhone("19912345678"));
        // The second digit 2 is outside 3 to 9, so this fails even though it has eleven digits.
        assertFalse(JudgeUtil.isMobilePhone("12812345678"));
        // Ten digits and twelve digits both fail, so the length must be exactly eleven.
        assertFalse(JudgeUtil.isMobilePhone("1381234567"));
        assertFalse(JudgeUtil.isMobilePhone("138123456789"));
        assertFalse(JudgeUtil.isMobilePhone("1381234567a"));
        assertFalse(JudgeUtil.isMobilePhone(null));
    }

    @Test
    public void numericAcceptsOnlyDigits() {
        assertTrue(JudgeUtil.isNumeric("5"));
        // Digits only: "4.5" fails because of the decimal point, and the empty string fails
        // because it has no digits.
        assertFalse(JudgeUtil.isNumeric("4.5"));
        assertFalse(JudgeUtil.isNumeric(""));
        assertFalse(JudgeUtil.isNumeric(null));
    }

    @Test
    public void operatorComesFromTheSimOperatorCode() {
        Context context = ApplicationProvider.getApplicationContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("46001");
        assertEquals("中国联通", JudgeUtil.getOperators(context));
        shadowOf(tm).setSimOperator("46000");
        assertEquals("中国移动", JudgeUtil.getOperators(context));
        // An empty operator code gives the fallback name, unknown.
        shadowOf(tm).setSimOperator("");
        assertEquals("未知", JudgeUtil.getOperators(context));
    }
}
