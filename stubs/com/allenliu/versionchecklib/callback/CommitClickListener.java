/* Stand-in for versionchecklib 1.x (com.allenliu.versionchecklib), which isn't served: the update dialog's confirm button. */
package com.allenliu.versionchecklib.callback;

public interface CommitClickListener {
    void onCommitClick();
}
