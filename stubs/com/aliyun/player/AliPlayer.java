/* Stand-in for the Aliyun player SDK (com.aliyun.player.AliPlayer): the player made by AliPlayerFactory. */
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
