package com.rentetia.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;

import com.rentetia.base.BaseApplication;
import com.rentetia.net.constant.HostConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The environment that BaseApplication and HostConfig pick from the manifest's meta-data. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentTest {

    @Test
    public void manifestSelectsTheReleaseEnvironmentAndTheSettingPointsItsHostsHere() {
        assertTrue(BaseApplication.isReleaseEnvironment());
        assertFalse(BaseApplication.isSimulatedReleaseEnvironment());
        assertEquals("4875", HostConfig.HUAWEI_PUSHID);
        assertTrue(System.getenv("DOUNIU_SERVER").startsWith("http://127.0.0.1:"));
        // The service host and the H5 host both equal the setting, so both kinds of request reach
        // the same local server.
        assertEquals(System.getenv("DOUNIU_SERVER"), HostConfig.service_host_address_new);
        assertEquals(System.getenv("DOUNIU_SERVER"), HostConfig.h5_host_address);
    }

    @Test
    public void missingFlagsReadAsTestEnvironment() {
        ApplicationInfo info = shadowOf(BaseApplication.getApp().getPackageManager())
                .getInternalMutablePackageInfo(BaseApplication.getApp().getPackageName()).applicationInfo;
        // Changes Robolectric's own copy of the package info, which the app reads back through its
        // package manager.
        info.metaData.remove("IS_RELEASE_ENVIRONMENT");
        info.metaData.remove("IS_SIMULATED_RELEASE_ENVIRONMENT");
        assertFalse(BaseApplication.isReleaseEnvironment());
        assertFalse(BaseApplication.isSimulatedReleaseEnvironment());
    }
}
