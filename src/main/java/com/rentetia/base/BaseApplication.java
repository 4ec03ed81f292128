/*
 * Keeps process-wide static handles to the running Application and its application context, both
 * set in onCreate. It also reads two boolean flags from the manifest's application meta-data. The
 * static getters return null until onCreate has run, so the flag readers depend on the application
 * having started.
 */
package com.rentetia.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class BaseApplication extends Application {
    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public  static String TOKEN;
    private static BaseApplication mBaseApplication;
    protected static Context mContext;
    public static Context getAppContext()
    {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mBaseApplication = this;
    }




    public static BaseApplication getApp() {
        return mBaseApplication;
    }

    //判断是否是发布环境
    public static boolean isReleaseEnvironment()
    {
        // Defaults to true, so a failed package lookup or an absent meta-data bundle counts as
        // release; when the bundle exists but lacks the key, Bundle.getBoolean yields false.
        // Called before onCreate, getApp is null and the NullPointerException is not caught.
        boolean result=true;
        //直接读取Application上的Meta-data
        try {
            ApplicationInfo appInfo = BaseApplication.getApp().getApplicationContext().getPackageManager().getApplicationInfo(BaseApplication.getApp().getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null)
            {
                result = appInfo.metaData.getBoolean("IS_RELEASE_ENVIRONMENT");

            }
        } catch (PackageManager.NameNotFoundException e) {
            // if there is no PackageItemInfo for the given caller
            e.printStackTrace();
        }
        return result;
    }

    //判断是否是模拟线上的发布环境
    public static boolean isSimulatedReleaseEnvironment()
    {
        // Defaults to false, and a missing key also reads false, so only an explicit true in
        // meta-data turns this on.
        boolean result=false;
        try
        {
            ApplicationInfo appInfo = BaseApplication.getApp().getApplicationContext().getPackageManager().getApplicationInfo(BaseApplication.getApp().getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null)
            {
                result = appInfo.metaData.getBoolean("IS_SIMULATED_RELEASE_ENVIRONMENT");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // if there is no PackageItemInfo for the given caller
            e.printStackTrace();
        }
        return result;
    }
}
