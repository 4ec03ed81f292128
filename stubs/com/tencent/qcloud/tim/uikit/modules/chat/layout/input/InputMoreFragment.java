/* Stand-in for TUIKit's InputMoreFragment (com.tencent.qcloud.tim.uikit.modules.chat.layout.input): the "+"
 * panel with a picture action. The picker is started from the activity, which hands the result back through
 * onActivityResult; the picked picture is sent as an image message. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputMoreFragment extends BaseInputFragment {
    public static final int REQUEST_CODE_PHOTO = 1011;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        TextView picture = new TextView(inflater.getContext());
        picture.setPadding(pad, pad, pad, pad);
        picture.setText("图片");
        picture.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            requireActivity().startActivityForResult(intent, REQUEST_CODE_PHOTO);
        });
        root.addView(picture);
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null && getChatLayout() != null) {
            getChatLayout().sendMessage(MessageInfoUtil.buildImageMessage(data.getData(), null), false);
        }
    }
}
