/* Stand-in for the customised TUIKit's ChatLayout (com.tencent.qcloud.tim.uikit.modules.chat): a real
 * ViewGroup built in code (no layout XML): title bar, a default notice area, the system tip, the message list
 * and the input; it lists one conversation of the imsdk stand-in's in-process IM and sends what is typed. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ChatLayout extends LinearLayout {
    /** Set by callers to keep the default notice area of chat layouts hidden. */
    private static boolean hideView;
    private final TitleBarLayout titleBar;
    private final TextView defaultView;
    private final TextView sysTipView;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final ChatManagerKit chatManager;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        defaultView = new TextView(context);
        defaultView.setVisibility(GONE);
        addView(defaultView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        sysTipView = new TextView(context);
        sysTipView.setPadding(pad, pad, pad, pad);
        sysTipView.setVisibility(GONE);
        addView(sysTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chatManager = new ChatManagerKit(messageLayout.getMessageAdapter());
        messageLayout.setChatManager(chatManager);
        inputLayout.setChatLayout(this);
    }

    public static void setHideView(boolean hide) {
        hideView = hide;
    }

    /** Default behaviour; params are {module, "C2C"|"Group", role}. */
    public void initDefault(String[] params) {
        if (params != null && params.length > 2) {
            int role = -1;
            try {
                role = Integer.parseInt(params[2]);
            } catch (NumberFormatException ignored) {
                // no role
            }
            chatManager.setModuleRole(params[0], role);
        }
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }

            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
            }
        });
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        defaultView.setVisibility(hideView || defaultView.length() == 0 ? GONE : VISIBLE);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    public TextView getSysTipView() {
        return sysTipView;
    }

    public View getDefaultView() {
        return defaultView;
    }

    public void setModuleRole(String module, int role) {
        chatManager.setModuleRole(module, role);
    }

    /** Hides messages sent before the given time: epoch seconds or millis, or "yyyy-MM-dd[ HH:mm[:ss]]". */
    public void setIsClearInitMessageTime(String time) {
        long millis = 0;
        if (!TextUtils.isEmpty(time)) {
            try {
                long value = Long.parseLong(time.trim());
                millis = value < 100000000000L ? value * 1000 : value;
            } catch (NumberFormatException e) {
                for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
                    try {
                        millis = new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime();
                        break;
                    } catch (ParseException ignored) {
                        // next pattern
                    }
                }
            }
        }
        chatManager.setClearBefore(millis);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.getLeftTitle().setText(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        chatManager.setChatInfo(chatInfo);
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        chatManager.sendMessage(msg, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                messageLayout.scrollToEnd();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(chatManager);
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(chatManager);
        super.onDetachedFromWindow();
    }
}
