/*
 * Builds an image popup whose picture is loaded from a URL and also acts as the positive button,
 * with a separate cancel control for the negative listener. The Builder keeps the Context for
 * Glide, and the setters store the URL and listeners. create() wires the views, starts the image
 * load and returns the dialog. Back press cancels it, but outside touches do not.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;

/**
 * 首页弹窗广告
 */
public class HomeCustomDialog extends BaseDialog {

    public HomeCustomDialog(Context context) {
        super(context);
    }

    public static final class Builder {

        private HomeCustomDialog dialog;
        private View view;
        private ImageView iv;
        private android.view.View.OnClickListener negativeButtonClickListener;
        private android.view.View.OnClickListener positiveButtonClickListener;
        private String url;
        /**
         * Kept so create() can start the Glide request tied to this context.
         */
        private Context context;

        public Builder(Context context) {
            this.context = context;
            dialog = new HomeCustomDialog(context);
            //背景设置为透明
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_custom_dialog, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public HomeCustomDialog.Builder setBackground(String url) {
            this.url = url;
            return this;
        }


        public HomeCustomDialog.Builder setPositiveButton(android.view.View.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public HomeCustomDialog.Builder setNegativeButton(android.view.View.OnClickListener negativeButtonClickListener) {
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        public HomeCustomDialog create() {
            view.findViewById(R.id.home_custom_cancel).setOnClickListener(negativeButtonClickListener);
            view.findViewById(R.id.iv_home_dialog_picture).setOnClickListener(positiveButtonClickListener);
            // This is the same view that just received the positive listener, so tapping the
            // loaded image triggers it.
            iv= (ImageView) view.findViewById(R.id.iv_home_dialog_picture);
            // With no URL, no request is made and the image view keeps whatever the layout gives
            // it.
            if (this.url != null) {
                // Corners are rounded with a radius of 16 pixels. DiskCacheStrategy.ALL caches
                // both the downloaded source and the transformed result, so a later popup can
                // reuse them. The load runs asynchronously, so the dialog can appear before the
                // image arrives.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.ALL);
                //Glide加载图片简单用法
                Glide.with(context).load(url).apply(options).into(iv);
            }
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
