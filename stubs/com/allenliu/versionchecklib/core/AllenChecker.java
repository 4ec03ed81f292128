/* Stand-in for versionchecklib 1.x (com.allenliu.versionchecklib), which isn't served: starts the version check, i.e. the
 * AVersionService named in the params. */
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;

public final class AllenChecker {
    private AllenChecker() {
    }

    public static void startVersionCheck(Context context, VersionParams params) {
        Intent intent = new Intent(context, params.getService());
        intent.putExtra(AVersionService.VERSION_PARAMS_KEY, params);
        context.startService(intent);
    }
}
