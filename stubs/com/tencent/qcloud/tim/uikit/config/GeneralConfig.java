/* Stand-in for TUIKit's GeneralConfig (com.tencent.qcloud.tim.uikit.config); the app sets none of its options. */
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
