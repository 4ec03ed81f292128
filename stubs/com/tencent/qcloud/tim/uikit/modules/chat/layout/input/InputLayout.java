/* Stand-in for the customised TUIKit's InputLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.input):
 * built in code: a text box, a button for the app's custom panel (setcustomInputFragment), "+" for the
 * default more panel (picture) and a send button; the panels are fragments shown under the row. The stand-in
 * has no emoji panel and no file or video actions, so the disable flags only need keeping. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    private final EditText input;
    private final TextView customButton;
    private final FrameLayout panel;
    private MessageHandler messageHandler;
    private ChatLayout chatLayout;
    private BaseInputFragment customFragment;
    private InputMoreFragment moreFragment;
    private BaseInputFragment shownFragment;
    private boolean emojiDisabled;
    private boolean sendFileDisabled;
    private boolean videoRecordDisabled;

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(8 * dp, 4 * dp, 8 * dp, 4 * dp);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input = new EditText(context);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        customButton = button(row, "常用语");
        customButton.setVisibility(GONE);
        customButton.setOnClickListener(v -> toggle(customFragment));
        button(row, "+").setOnClickListener(v -> {
            if (moreFragment == null) {
                moreFragment = new InputMoreFragment();
            }
            toggle(moreFragment);
        });
        button(row, "发送").setOnClickListener(v -> send());
        panel = new FrameLayout(context);
        panel.setId(View.generateViewId());
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, 240 * dp));
    }

    private TextView button(LinearLayout row, String text) {
        TextView button = new TextView(getContext());
        int dp = (int) getResources().getDisplayMetrics().density;
        button.setPadding(8 * dp, 8 * dp, 8 * dp, 8 * dp);
        button.setText(text);
        row.addView(button);
        return button;
    }

    public void setChatLayout(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setcustomInputFragment(BaseInputFragment fragment) {
        customFragment = fragment;
        customButton.setVisibility(fragment == null ? GONE : VISIBLE);
    }

    /** The default more panel, or null while it has not been opened. */
    public InputMoreFragment getmInputMoreFragment() {
        return moreFragment;
    }

    /**
     * Only records the flag; TUIKit's InputLayout also hides its emoji button when this is set to
     * true and shows it again on false.
     */
    public void disableEmojiInput(boolean disable) {
        emojiDisabled = disable;
    }

    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisabled = disable;
    }

    public void showSoftInput() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, 0);
        }
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        input.setText("");
        MessageInfo info = MessageInfoUtil.buildTextMessage(text, null);
        if (messageHandler != null) {
            messageHandler.sendMessage(info);
        } else if (chatLayout != null) {
            chatLayout.sendMessage(info, false);
        }
    }

    private void toggle(BaseInputFragment fragment) {
        FragmentActivity activity = activity();
        if (fragment == null || activity == null) {
            return;
        }
        if (fragment == shownFragment && panel.getVisibility() == VISIBLE) {
            panel.setVisibility(GONE);
            return;
        }
        if (fragment.getChatLayout() == null) {
            fragment.setChatLayout(chatLayout);
        }
        activity.getSupportFragmentManager().beginTransaction().replace(panel.getId(), fragment).commitAllowingStateLoss();
        shownFragment = fragment;
        panel.setVisibility(VISIBLE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    private FragmentActivity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof FragmentActivity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof FragmentActivity ? (FragmentActivity) c : null;
    }
}
