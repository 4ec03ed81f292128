/* Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass.TrackInfo): a stream track. The stand-in
 * player reads no media, so it has no tracks. */
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
