package com.rentetia.douniu.module_web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;

/**
 * Base of the screens that show one web page under the plain title bar. Setting the content view
 * binds ivBack, tvTitle and webView (CommonActivity_ViewBinding, or the subclass's binding built
 * on it), so the layout must hold iv_base_back, tv_base_title and web. The back arrow goes to
 * onClick, which closes the screen; subclasses override onClick for their own views.
 */
public class CommonActivity extends BaseActivity implements View.OnClickListener {

    public ImageView ivBack;
    public TextView tvTitle;
    public WebView webView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_base_back) {
            finish();
        }
    }
}
