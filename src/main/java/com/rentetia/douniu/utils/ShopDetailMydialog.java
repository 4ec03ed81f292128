/*
 * Shows a web page from a URL inside a full-size dialog layout that has a close button. The
 * Builder constructor creates the dialog and inflates its layout, and the chained setters collect
 * the URL and click listeners. create() then wires the close button, configures the WebView with a
 * JavaScript bridge, loads the URL and returns the dialog, after which setProperty can place and
 * size the window.
 */
package com.rentetia.douniu.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.module_web.JsInterface;
import com.rentetia.util.WebSettingUtil;

public class ShopDetailMydialog extends Dialog {

    public ShopDetailMydialog(Context context) {
        super(context);
    }

    protected ShopDetailMydialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * Overwrites the position, size and opacity on the window's current attributes. With gravity
     * CENTER, x and y act as offsets from the centre, and width and height are in pixels.
     */
    public void setProperty(int x, int y, int width, int height){
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = x;
        attributes.y = y;
        attributes.width = width;
        attributes.height = height;
        attributes.alpha = 1f;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    public static final class Builder {
        private Context context;
        private String url;
        private ImageView iv;
        private ShopDetailMydialog dialog;
        private View layout;
        private View.OnClickListener positiveButtonClickListener;
        private View.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;

            //获取LayoutInflater对象
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The dialog and its layout are made once per Builder, so calling create() more than
            // once returns the same dialog instance.
            dialog = new ShopDetailMydialog(context);
            Window window = dialog.getWindow();
            // A transparent window background lets only the inflated layout's own drawing show
            // around the content.
            window.setBackgroundDrawableResource(android.R.color.transparent);

            //加载布局文件
            layout = inflater.inflate(R.layout.activity_shopdetail_lookmore, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }

        //设置要加载的网址
        public Builder setBackground(String url) {
            // The URL is only stored here and is loaded in create(), so it must be set before
            // create() is called.
            this.url=url;
            return this;
        }

        public ShopDetailMydialog.Builder setPositiveButton(View.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public ShopDetailMydialog.Builder setNegativeButton(View.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public ShopDetailMydialog create() {
            //获取自定义Dialog布局中的控件

            layout.findViewById(R.id.no).setOnClickListener(negativeButtonClickListener);
            WebView webView = layout.findViewById(R.id.web_lookmore);

            // Settings are applied and the JSInterface bridge is added before loadUrl, so the
            // page's scripts can reach the bridge from the first load.
            WebSettingUtil.webSetting(webView);
            // 加载网址
            webView.addJavascriptInterface(new JsInterface(context, webView), "JSInterface");
            webView.loadUrl(url);

            dialog.setContentView(layout);
            dialog.setCancelable(true);//用户可以点击后退键关闭Dialog
            dialog.setCanceledOnTouchOutside(false);//用户不能通过点击对话框之外的地方取消Dialog
            return dialog;
        }

    }

}
