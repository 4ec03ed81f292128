/*
 * Looks up the three chat-row views in an inflated row by id and stores them into the view
 * holder's fields, then clears those fields on unbind. Each lookup fails with an error naming the
 * field if the id is missing or the view has another type.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ZhiboChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhiboChatAdapter.ViewHolder target;

  public ZhiboChatAdapter$ViewHolder_ViewBinding(ZhiboChatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvChatContent = Utils.findRequiredViewAsType(source, R.id.tv_chat_content, "field 'tvChatContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZhiboChatAdapter.ViewHolder target = this.target;
    // Unbinding works once; a second call throws because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.tvChatContent = null;
    target.ivImg = null;
  }
}
