/* Stand-in for ARouter (com.alibaba:arouter-api), whose real init scans the APK's dex files for generated route tables and
 * which references the support library. No @Route/@Autowired exists in the app, so the routes the app navigates to
 * (com.rentetia.base.RoutePath) are listed here and resolved to their activities by class name. */
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final Map<String, String> ROUTES = new HashMap<>();
    private static Context sContext;

    static {
        ROUTES.put("/pay/PayAgreementActivity", "com.rentetia.douniu.module_web.PayAgreementActivity");
        ROUTES.put("/home/HomeActivity", "com.rentetia.douniu.activity.HomeActivity");
    }

    private ARouter() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static ARouter getInstance() {
        if (sContext == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return INSTANCE;
    }

    /**
     * Fills a target's @Autowired fields. The app declares none (RegisterActivity, ForgetActivity and LogoutModel call
     * this with no such fields and read their extras, if any, from getIntent()), so there is nothing to fill.
     */
    public void inject(Object target) {
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Resolves a path to its activity class, or null (logged) when no route matches. */
    public static Class<?> findRoute(String path) {
        String name = ROUTES.get(path);
        try {
            if (name != null) {
                return Class.forName(name);
            }
        } catch (ClassNotFoundException e) {
            Log.w("ARouter", "Route " + path + " names a missing class " + name);
            return null;
        }
        Log.w("ARouter", "There's no route matched! Path = [" + path + "]");
        return null;
    }

    public static Context getContext() {
        return sContext;
    }
}
