/*
 * Connects AskActivity's view fields to its layout: the constructor finds each view by id under
 * the source view and casts it to the field's type, and unbind sets every one back to null. The
 * fields cover a back button and title, the analyst summary row, a time selector, the question
 * input with a counter, three picture slots and a bottom bar with a pay button. The one-argument
 * constructor uses the window's decor view as source, so the activity's layout must be set before
 * binding.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class AskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; nulled by unbind to record that bindings were cleared.
   */
  private AskActivity target;

  public AskActivity_ViewBinding(AskActivity target) {
    // Delegates with the decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AskActivity_ViewBinding(AskActivity target, View source) {
    this.target = target;

    // The back button here uses id iv_base_back, not the iv_base_backto id bound in
    // AnalystHomeActivity, so the two screens' layouts must each supply their own id.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    // The analyst summary container and its time-selection row are bound by their own ids,
    // separate from the head, name and label views above.
    target.rlAnlystInfor = Utils.findRequiredViewAsType(source, R.id.rl_top_anlyst_info, "field 'rlAnlystInfor'", RelativeLayout.class);
    target.llTimeSelect = Utils.findRequiredViewAsType(source, R.id.ll_time_select, "field 'llTimeSelect'", LinearLayout.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_question_content, "field 'etInput'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Three picture slots each bind a container, an image view and a close icon, numbered with no
    // suffix, 2 and 3.
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivPicClose = Utils.findRequiredViewAsType(source, R.id.iv_pic_close, "field 'ivPicClose'", ImageView.class);
    target.rlPic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rlPic2'", RelativeLayout.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivPicClose2 = Utils.findRequiredViewAsType(source, R.id.iv_pic_close2, "field 'ivPicClose2'", ImageView.class);
    target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rl_pic3, "field 'rlPic3'", RelativeLayout.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    target.ivPicClose3 = Utils.findRequiredViewAsType(source, R.id.iv_pic_close3, "field 'ivPicClose3'", ImageView.class);
    // The bottom bar binds two text views and the pay button, followed by the rlSelect container.
    target.tvBottomTxtRed = Utils.findRequiredViewAsType(source, R.id.tv_bottom_txt_red, "field 'tvBottomTxtRed'", TextView.class);
    target.tvBottomTxtBlack = Utils.findRequiredViewAsType(source, R.id.tv_bottom_txt_black, "field 'tvBottomTxtBlack'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AskActivity target = this.target;
    // Throws IllegalStateException when unbind is called again after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor assigned, leaving no view references in the activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivLabel = null;
    target.tvCertification = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.rlAnlystInfor = null;
    target.llTimeSelect = null;
    target.tvSelectTime = null;
    target.etInput = null;
    target.tvNum = null;
    target.rlPic = null;
    target.ivPic = null;
    target.ivPicClose = null;
    target.rlPic2 = null;
    target.ivPic2 = null;
    target.ivPicClose2 = null;
    target.rlPic3 = null;
    target.ivPic3 = null;
    target.ivPicClose3 = null;
    target.tvBottomTxtRed = null;
    target.tvBottomTxtBlack = null;
    target.tvToPay = null;
    target.rlSelect = null;
  }
}
