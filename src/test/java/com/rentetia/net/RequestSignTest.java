/*
 * Checks how requests are signed and which common parameters they carry. GenerateSign.getSignToken
 * sorts the parameter keys, leaves out null and empty values, joins the rest as key=value with
 * "&", and appends key=<secret>. The signature is SecurityUtil.md5 of that text.
 * SixParamUtil.getBaseSixParam builds six device parameters, taking pmIp from the OUTIP value kept
 * through SpTools.
 */
package com.rentetia.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentetia.net.constant.HostConfig;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.rentetia.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The request signature and the six common parameters that every signed request carries. */
@RunWith(RobolectricTestRunner.class)
public class RequestSignTest {

    @Test
    public void signTokenSortsKeysDropsEmptyValuesAndEndsWithTheSecret() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNow", "2");
        params.put("ubId", "");
        params.put("Authorization", "Bearer t");
        params.put("amount", null);
        // Sorting the keys Authorization, amount, pageNow and ubId by character code puts
        // "Authorization" (capital A) first. amount (null) and ubId (empty) are dropped, which
        // leaves Authorization=Bearer t&pageNow=2, then the key.
        assertEquals("Authorization=Bearer t&pageNow=2&key=" + HostConfig.secret_key,
                GenerateSign.getSignToken(params));
    }

    @Test
    public void signIsTheLowerCaseMd5OfTheToken() {
        // The standard MD5 digest of "abc", so md5 is plain MD5 written as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SecurityUtil.md5("abc"));
        Map<String, String> params = new HashMap<>();
        params.put("a", "1");
        assertEquals(SecurityUtil.md5("a=1&key=" + HostConfig.secret_key), SecurityUtil.md5(GenerateSign.getSignToken(params)));
    }

    @Test
    public void sixParamsDescribeTheDeviceAndTheStoredOuterIp() {
        // OUTIP must be stored before the map is built, because pmIp is read from it.
        SpTools.setString(BaseApplication.getAppContext(), "OUTIP", "10.1.2.3");
        HashMap<String, String> six = SixParamUtil.getBaseSixParam();
        assertEquals(6, six.size());
        assertEquals("10.1.2.3", six.get("pmIp"));
        assertTrue(six.get("pmSystem").startsWith("Android "));
        assertEquals("893", six.get("pmAppVersion"));
        // Non-empty even with no SIM, since the operator lookup falls back to a name for unknown
        // codes.
        assertFalse(six.get("pmOperator").isEmpty());
        assertTrue(six.containsKey("pmMac") && six.containsKey("pmModel"));
    }
}
