/* Stand-in for versionchecklib 1.x (com.allenliu.versionchecklib), which isn't served: the update dialog was dismissed. */
package com.allenliu.versionchecklib.callback;

import android.content.DialogInterface;

public interface DialogDismissListener {
    void dialogDismiss(DialogInterface dialog);
}
