/* Stand-in for versionchecklib 1.x (com.allenliu.versionchecklib), which isn't served: progress of the APK download. */
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {
    /** progress in percent, 0..100 */
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
