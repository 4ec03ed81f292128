/* Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcPreviewOrientationEnum), which isn't served. */
package com.alivc.live.pusher;

public enum AlivcPreviewOrientationEnum {
    ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE_HOME_RIGHT, ORIENTATION_LANDSCAPE_HOME_LEFT
}
