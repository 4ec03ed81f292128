/*
 * Connects the four @BindView fields of ClientListFragment to views found in the inflated layout,
 * and clears them again on unbind so no stale view references remain.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.rentetia.douniu.R;

public class ClientListFragment_ViewBinding implements Unbinder {
  private ClientListFragment target;

  public ClientListFragment_ViewBinding(ClientListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view has another type, so a
    // layout change breaks binding at once.
    target.rlConversationNull = Utils.findRequiredViewAsType(source, R.id.rl_conversation_null, "field 'rlConversationNull'", RelativeLayout.class);
    target.tvNullText = Utils.findRequiredViewAsType(source, R.id.tv_bg_text, "field 'tvNullText'", TextView.class);
    target.tvClientNum = Utils.findRequiredViewAsType(source, R.id.tv_client_num, "field 'tvClientNum'", TextView.class);
    target.c2cListView = Utils.findRequiredViewAsType(source, R.id.c2c_list, "field 'c2cListView'", ConversationListLayout.class);
  }

  @Override
  public void unbind() {
    ClientListFragment target = this.target;
    // Unbinding works once; a second call throws because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlConversationNull = null;
    target.tvNullText = null;
    target.tvClientNum = null;
    target.c2cListView = null;
  }
}
