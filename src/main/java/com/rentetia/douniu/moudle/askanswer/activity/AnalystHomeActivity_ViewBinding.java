/*
 * Assigns every @BindView field of AnalystHomeActivity by finding the view with the matching id
 * and casting it to the field's type, and nulls all of them again in unbind. The one-argument
 * constructor searches the window's decor view, so the layout must already be set when it runs. A
 * missing or mistyped view makes findRequiredViewAsType fail with the quoted field description.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.StarCommentView;

public class AnalystHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private AnalystHomeActivity target;

  public AnalystHomeActivity_ViewBinding(AnalystHomeActivity target) {
    // Uses the activity's decor view as the search root, so views from setContentView are found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up the views under source in the order the fields are listed; each lookup needs its id
   * present under source.
   */
  public AnalystHomeActivity_ViewBinding(AnalystHomeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_backto, "field 'ivBack'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experence, "field 'tvExperience'", TextView.class);
    target.rlPicText = Utils.findRequiredViewAsType(source, R.id.rl_pic_text, "field 'rlPicText'", RelativeLayout.class);
    target.tvPicTextPrice = Utils.findRequiredViewAsType(source, R.id.tv_pic_text_price, "field 'tvPicTextPrice'", TextView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.tvVoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_voice_price, "field 'tvVoicePrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGoodReplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_reply_title, "field 'tvGoodReplyTitle'", TextView.class);
    target.starCommentView = Utils.findRequiredViewAsType(source, R.id.view_star_comment, "field 'starCommentView'", StarCommentView.class);
  }

  @Override
  public void unbind() {
    AnalystHomeActivity target = this.target;
    // A second unbind call finds target already null and throws, so unbind runs at most once per
    // binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so that the activity no longer holds references to the views after
    // unbind.
    target.ivBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivLabel = null;
    target.tvCertification = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.tvSpeciality = null;
    target.tvExperience = null;
    target.rlPicText = null;
    target.tvPicTextPrice = null;
    target.rlVoice = null;
    target.tvVoicePrice = null;
    target.recyclerView = null;
    target.tvGoodReplyTitle = null;
    target.starCommentView = null;
  }
}
