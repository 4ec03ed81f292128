/*
 * Binds four views of an ActivityPicturePreView layout, including a PhotoView, into the activity's
 * fields and clears them again in unbind(); no click handlers are attached, so no other views are
 * kept here.
 */
package com.rentetia.douniu.activity.liveshow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.rentetia.douniu.R;

public class ActivityPicturePreView_ViewBinding implements Unbinder {
  private ActivityPicturePreView target;

  public ActivityPicturePreView_ViewBinding(ActivityPicturePreView target) {
    // Uses the decor view as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPicturePreView_ViewBinding(ActivityPicturePreView target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.pv_picture_preview, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ActivityPicturePreView target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edit = null;
    target.title = null;
    target.mPhotoView = null;
  }
}
