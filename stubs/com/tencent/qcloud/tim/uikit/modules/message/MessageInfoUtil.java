/* Stand-in for TUIKit's MessageInfoUtil (com.tencent.qcloud.tim.uikit.modules.message): builds messages,
 * attaching the customised offline-info bean as the message's offline push ext. */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.offline.CustomTIMOfflineInfoBean;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String message, CustomTIMOfflineInfoBean offlineInfo) {
        TIMMessage timMessage = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        timMessage.addElement(elem);
        setOfflineInfo(timMessage, offlineInfo);
        return new MessageInfo(timMessage, MessageInfo.MSG_TYPE_TEXT, message, null);
    }

    public static MessageInfo buildImageMessage(Uri uri, CustomTIMOfflineInfoBean offlineInfo) {
        TIMMessage timMessage = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(uri.toString());
        timMessage.addElement(elem);
        setOfflineInfo(timMessage, offlineInfo);
        return new MessageInfo(timMessage, MessageInfo.MSG_TYPE_IMAGE, "[图片]", uri.toString());
    }

    /** Sets the bean as offline push ext unless the message already has one. */
    public static void setOfflineInfo(TIMMessage timMessage, CustomTIMOfflineInfoBean offlineInfo) {
        if (offlineInfo != null && timMessage.getOfflinePushSettings() == null) {
            TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
            settings.setExt(new Gson().toJson(offlineInfo).getBytes(StandardCharsets.UTF_8));
            timMessage.setOfflinePushSettings(settings);
        }
    }

    /**
     * Only text and image elements get their own type here; any other first element, such as
     * sound, video, file or face (which TUIKit gives types of their own), becomes a custom message
     * whose text is its data, if any.
     */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage timMessage) {
        if (timMessage == null) {
            return null;
        }
        TIMElem elem = timMessage.getElement(0);
        if (elem instanceof TIMTextElem) {
            return new MessageInfo(timMessage, MessageInfo.MSG_TYPE_TEXT, ((TIMTextElem) elem).getText(), null);
        }
        if (elem instanceof TIMImageElem) {
            return new MessageInfo(timMessage, MessageInfo.MSG_TYPE_IMAGE, "[图片]", ((TIMImageElem) elem).getPath());
        }
        String desc = "[自定义消息]";
        if (elem instanceof TIMCustomElem && ((TIMCustomElem) elem).getData() != null) {
            desc = new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8);
        }
        return new MessageInfo(timMessage, MessageInfo.MSG_TYPE_CUSTOM, desc, null);
    }
}
