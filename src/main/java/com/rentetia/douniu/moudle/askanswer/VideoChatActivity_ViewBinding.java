/*
 * Binds the activity's view fields to layout views by id, then clears them again. The one-argument
 * constructor searches from the window's decor view, so the layout must already be set. Each
 * lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws when a view is
 * missing or has another type, using the quoted field name in its message. unbind nulls every
 * bound field and works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.rentetia.douniu.moudle.askanswer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class VideoChatActivity_ViewBinding implements Unbinder {
    private VideoChatActivity target;

    public VideoChatActivity_ViewBinding(VideoChatActivity target) {
        // The decor view is the root of everything setContentView inflated, so all fourteen ids
        // are searched there.
        this(target, target.getWindow().getDecorView());
    }

    public VideoChatActivity_ViewBinding(VideoChatActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
        target.tvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'tvPhoneTime'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlCalling = Utils.findRequiredViewAsType(source, R.id.rl_calling, "field 'rlCalling'", RelativeLayout.class);
        target.llMute = Utils.findRequiredViewAsType(source, R.id.ll_mute, "field 'llMute'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.llMicroPhone = Utils.findRequiredViewAsType(source, R.id.ll_microphone, "field 'llMicroPhone'", LinearLayout.class);
        target.ivMute = Utils.findRequiredViewAsType(source, R.id.iv_mute, "field 'ivMute'", ImageView.class);
        target.ivMicroPhone = Utils.findRequiredViewAsType(source, R.id.iv_microphone, "field 'ivMicroPhone'", ImageView.class);
        target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
        target.llAccept = Utils.findRequiredViewAsType(source, R.id.ll_accept, "field 'llAccept'", LinearLayout.class);
        target.llHangUp = Utils.findRequiredViewAsType(source, R.id.ll_hang_up, "field 'llHangUp'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeat call hit the throw above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvPhoneTime = null;
        target.ivHead = null;
        target.tvName = null;
        target.rlCalling = null;
        target.llMute = null;
        target.llPhone = null;
        target.llMicroPhone = null;
        target.ivMute = null;
        target.ivMicroPhone = null;
        target.rlAnswer = null;
        target.llAccept = null;
        target.llHangUp = null;
    }
}
