/* Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcAudioAACProfileEnum), which isn't served. */
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum {
    AAC_LC, HE_AAC, HE_AAC_v2, AAC_LD
}
