/* Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcLivePushStatsInfo): push statistics
 * (never reported, nothing is streamed). */
package com.alivc.live.pusher;

public class AlivcLivePushStatsInfo {
}
