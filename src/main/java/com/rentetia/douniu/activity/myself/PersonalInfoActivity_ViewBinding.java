/*
 * Binds seventeen views of a PersonalInfoActivity by id into its fields and nulls them on unbind.
 * The fields cover a header with back, edit and title, LinearLayout rows for date, address, sex,
 * like, name and info, TextViews for those values, an ImageView and a completion TextView. No
 * click listeners are set here.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
	private PersonalInfoActivity target;

	public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
		// Uses the decor view as root, which only contains these ids after the activity has set
		// its content view.
		this(target, target.getWindow().getDecorView());
	}

	public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
		this.target = target;

		// Every lookup is required. A missing id, or a view that is not the stated class, throws
		// an exception naming the field, so the layout must keep all seventeen ids with these
		// types.
		target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
		target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
		// Row containers (ll_ ids) and value labels (tv_ ids) are separate views, so the date row
		// here and textDate below point at different ids.
		target.date = Utils.findRequiredViewAsType(source, R.id.ll_myself_information_date, "field 'date'", LinearLayout.class);
		target.address = Utils.findRequiredViewAsType(source, R.id.ll_myself_information_address, "field 'address'", LinearLayout.class);
		target.sex = Utils.findRequiredViewAsType(source, R.id.ll_myself_information_sex, "field 'sex'", LinearLayout.class);
		target.like = Utils.findRequiredViewAsType(source, R.id.ll_myself_information_like, "field 'like'", LinearLayout.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.ll_myself_information_name, "field 'name'", LinearLayout.class);
		target.info = Utils.findRequiredViewAsType(source, R.id.ll_myself_information_info, "field 'info'", LinearLayout.class);
		target.textDate = Utils.findRequiredViewAsType(source, R.id.tv_myself_information_date, "field 'textDate'", TextView.class);
		target.textAddress = Utils.findRequiredViewAsType(source, R.id.tv_myself_information_address, "field 'textAddress'", TextView.class);
		target.textName = Utils.findRequiredViewAsType(source, R.id.tv_myself_information_name, "field 'textName'", TextView.class);
		target.textInfo = Utils.findRequiredViewAsType(source, R.id.tv_myself_information_info, "field 'textInfo'", TextView.class);
		target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_myself_information_sex, "field 'tvSex'", TextView.class);
		target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_myself_information_like, "field 'tvLike'", TextView.class);
		target.img = Utils.findRequiredViewAsType(source, R.id.iv_myself_information_img, "field 'img'", ImageView.class);
		target.tvUserComplete = Utils.findRequiredViewAsType(source, R.id.tv_user_complete, "field 'tvUserComplete'", TextView.class);
	}

	@Override
	public void unbind() {
		PersonalInfoActivity target = this.target;
		// A second unbind throws, because target was nulled by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.back = null;
		target.edit = null;
		target.title = null;
		target.date = null;
		target.address = null;
		target.sex = null;
		target.like = null;
		target.name = null;
		target.info = null;
		target.textDate = null;
		target.textAddress = null;
		target.textName = null;
		target.textInfo = null;
		target.tvSex = null;
		target.tvLike = null;
		target.img = null;
		target.tvUserComplete = null;
	}
}
