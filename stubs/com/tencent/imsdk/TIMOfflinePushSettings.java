/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): account-wide offline push switch. The in-process
 * IM has no offline push channel, so it is only kept. */
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
