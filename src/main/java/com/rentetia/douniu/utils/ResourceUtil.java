package com.rentetia.douniu.utils;

import android.content.res.Resources;

/**
 * Application resources, for code that has no context of its own.
 */
public class ResourceUtil {

    public static Resources getResource() {
        return ContextUtil.getContext().getResources();
    }
}
