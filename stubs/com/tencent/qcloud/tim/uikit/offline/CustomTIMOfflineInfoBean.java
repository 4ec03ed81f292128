/* Stand-in for the customised TUIKit's offline.CustomTIMOfflineInfoBean: the JSON payload a sender attaches
 * to a message (offline push ext) so the receiver can open the right chat. */
package com.tencent.qcloud.tim.uikit.offline;

public class CustomTIMOfflineInfoBean {
    /** The sender's id for one-to-one chats, the group id for group chats. */
    public String chatId;
    public String title;
    /** How the receiver opens the chat; see the app's PushJumpUtil.createJumpTIMChatIntent. */
    public int bullRoles;
}
