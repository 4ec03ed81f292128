/*
 * Applies the app's look and click behaviour to an IM chat screen in one static call. It sets
 * avatar size and shape, hides sender names, and sets text sizes and colours for messages, time
 * stamps and tips. It wraps the chat's existing item click listener. It also installs a custom
 * input fragment and turns off the file and video record actions. The chat layout must already
 * hold its message and input layouts, because both are read and changed here.
 */
package com.rentetia.douniu.activity.im;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.AppApplication;

public class ChatLayoutHelper {

    public static void customizeChatLayout(Context context, ChatLayout chatLayout) {
        // 获取消息列表布局
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // 配置头像形状
        messageLayout.setAvatarRadius(23);
        // The radius of 23 is half of the 46 side.
        messageLayout.setAvatarSize(new int[]{46, 46});
        // 只展示头像
        messageLayout.setLeftNameVisibility(View.GONE);
        messageLayout.setRightNameVisibility(View.GONE);
        // 修改消息字体大小和颜色
        messageLayout.setChatContextFontSize(16);
        // Outgoing messages on the right use white text, and incoming messages on the left use
        // black text.
        messageLayout.setRightChatContentFontColor(context.getResources().getColor(R.color.white));
        messageLayout.setLeftChatContentFontColor(context.getResources().getColor(R.color.black));
        // 修改时间气泡背景颜色
        messageLayout.setChatTimeBubble(new ColorDrawable(AppApplication.getAppContext().getResources().getColor(R.color.transparent)));
        messageLayout.setChatTimeFontSize(13);
        messageLayout.setChatTimeFontColor(context.getResources().getColor(R.color.color66));
        // 提示消息字体大小
        messageLayout.setTipsMessageFontSize(12);

        // 包装默认的事件监听，先执行默认处理，再弹出一个toast
        MessageLayout.OnItemClickListener defaultListener = messageLayout.getOnItemClickListener();
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // 长按消息
                defaultListener.onMessageLongClick(view, position, messageInfo);
                ToastUtil.toastShortMessage("demo中自定义长按item");
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // 点击用户头像
                defaultListener.onUserIconClick(view, position, messageInfo);
                ToastUtil.toastShortMessage("demo中自定义点击头像");
            }

            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                // 点击消息
                defaultListener.onMessageClick(view, position, messageInfo);
                ToastUtil.toastShortMessage("demo中自定义点击item");
            }
        });

        // 获取输入布局
        InputLayout inputLayout = chatLayout.getInputLayout();
        // 自定义输入框扩展动作
        inputLayout.setcustomInputFragment(new CustomShowCommonLanguageFragment().setChatLayout(chatLayout));
        inputLayout.disableSendFileAction(true);//禁用文件选项
        inputLayout.disableVideoRecordAction(true);//禁用视频选项
    }
}
