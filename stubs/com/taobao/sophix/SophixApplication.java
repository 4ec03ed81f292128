/* Stand-in for Sophix hot-fix's SophixApplication (com.taobao.sophix), the stub-application pattern: the
 * manifest names the subclass; once the subclass has set up the patch system in attachBaseContext, onCreate
 * creates the application class named by @SophixEntry (on a static class nested in the subclass), attaches it
 * to the same base context and passes it the lifecycle calls. No patch exists here, so nothing is swapped in. */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private Application realApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        realApplication = createRealApplication(getBaseContext());
        if (realApplication != null) {
            realApplication.onCreate();
        }
    }

    private Application createRealApplication(Context base) {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry == null) {
                continue;
            }
            try {
                Application app = entry.value().getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(app, base);
                return app;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start " + entry.value().getName(), e);
            }
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (realApplication != null) {
            realApplication.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (realApplication != null) {
            realApplication.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (realApplication != null) {
            realApplication.onTrimMemory(level);
        }
    }

    @Override
    public void onTerminate() {
        if (realApplication != null) {
            realApplication.onTerminate();
        }
        super.onTerminate();
    }
}
