/*
 * Bridges page JavaScript and native Android code in both directions. Methods marked
 * @JavascriptInterface are called by page script on a WebView background thread, so each one
 * except navigateTo posts its work to the main looper before touching toasts, preferences, dialogs
 * or activities. Several of them take a single '#'-separated string and pick dialog text and
 * actions out of it by position. The other direction (move, update_niubi, javaCallJsFunction,
 * go_back) loads a javascript: URL through mWebView.post, so page functions run on the view's
 * thread. The dialog fields keep the most recently built dialog so its button listeners can
 * dismiss it.
 */
package com.rentetia.douniu.module_web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.activity.myself.wallet.ActivityMyselfNewWallet;
import com.rentetia.douniu.utils.jump.WebViewJumpUtil;
import com.rentetia.douniu.view.dialog.LiveDialog;
import com.rentetia.douniu.view.dialog.LlcDialog;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

/**
 * One instance is registered on a WebView, and the page reaches it by the registered name. The
 * context passed in must be an LlcActivity for back() to close anything, and it must be an
 * activity-capable context for the dialogs.
 */
public class JsInterface {

    private static final String TAG = "JsInterface";
    private Context context;
    private WebView mWebView;
    /**
     * Last dialog built by toRecharge. The button listeners read this field rather than a local in
     * order to dismiss it.
     */
    private LiveDialog dialog;
    private LlcDialog llcDialog;

    public JsInterface(Context context, WebView webview) {
        this.mWebView = webview;
        this.context = context;

    }

    /**
     * js调用java 的toast 显示
     *
     * @param context
     */
    @JavascriptInterface
    public void javaXianshi(final String context) {
        //用来绘制UI线程
        final Handler handler = new Handler(Looper.getMainLooper());
        //在run方法中操作UI
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Here context is the String parameter, which shadows the Context field, so the
                // text sent by the page is what gets toasted.
                ToastUtils.toastMessage(context);

            }
        });

    }

    @JavascriptInterface
    public void isScuess(final boolean iswhat){
        final Handler handler = new Handler(Looper.getMainLooper());
        //在run方法中操作UI
        handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @JavascriptInterface
    public void niubiChanges(){
        //用来绘制UI线程
        final Handler handler = new Handler(Looper.getMainLooper());
        //在run方法中操作UI
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only ever sets the ALREADYISLOGIN flag to true, stored through SpTools with the
                // Context field; nothing in this class clears it.
                SpTools.setBoolean(context, "ALREADYISLOGIN", true);
            }
        });

    }


    @JavascriptInterface
    public void back() {
        final Handler handler = new Handler(Looper.getMainLooper());
        //在run方法中操作UI
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ((LlcActivity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void toRecharge(final String message) {
        //用来绘制UI线程
        final Handler handler = new Handler(Looper.getMainLooper());
        //在run方法中操作UI
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The message is split on '#', and trailing empty pieces are dropped. For example,
                // "Balance low#Top up 充值" takes the first branch: the message is "Balance low" and
                // the confirm label is "Top up 充值". "Title#line one#line two" takes the second
                // branch: the title is "Title" and the message is "line one\nline two".
                String[] split = message.split("#");
                // A string of only '#' characters splits to an empty array, so no dialog is shown.
                if (split.length > 0) {
                    // Only the last piece decides the branch: if it contains 充值, confirming leads
                    // to the wallet; otherwise confirming leads back to the page.
                    if (split[split.length - 1].contains("充值")) {
                        LiveDialog.Builder builder = new LiveDialog.Builder(context);
                        dialog = builder.setTitle("提示").setTitleVisiable(true).setConfirmName(split[1]).setCancelName("取消").setMessage(split[0])
                                .setNegativeButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, ActivityMyselfNewWallet.class);
                                        // The "llc" type extra tells the wallet screen which
                                        // context it was opened from.
                                        intent.putExtra("type", "llc");
                                        context.startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                    } else {
                        String s = split[1] + "\n" + split[2];
                        LiveDialog.Builder builder = new LiveDialog.Builder(context);
                        // setTitle is called twice in this chain, and the later call passes
                        // split[0].
                        dialog = builder.setMessageLeft(true).setTitle("提示").setTitleVisiable(true).setConfirmName("确定").setCancelName("取消")
                                .setTitle(split[0]).setMessage(s)
                                .setNegativeButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mWebView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Confirming hands control back to the page by
                                                // calling its realJiesuan() function. The call goes
                                                // through mWebView.post so loadUrl runs on the
                                                // view's thread.
                                                mWebView.loadUrl("javascript:realJiesuan()");
                                            }
                                        });
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                    }
                }


            }
        });

    }

    @JavascriptInterface
    public void receipt(final String str) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Needs at least four pieces: message, cancel label, confirm label, then a script
                // that move runs on confirm. For example, "Done?#No#Yes#reload()" shows "Done?",
                // and Yes evaluates javascript:reload(). With three or fewer pieces nothing is
                // shown.
                final String[] split = str.split("#");
                if (split.length > 3) {
                    llcDialog = new LlcDialog.Builder(context).setMessage(split[0]).setCancelName(split[1]).setConfirmName(split[2])
                            .setNegativeButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    llcDialog.dismiss();
                                }
                            }).setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    move(split[3]);
                                    llcDialog.dismiss();
                                }
                            }).create();
                    llcDialog.show();
                }

            }
        });
    }

    @JavascriptInterface
    public void phone(final String str) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Pieces are label, number, cancel label and confirm label. For example,
                // "Hotline#123#No#Call" shows "Hotline: 123", and Call opens the dialer prefilled
                // with tel:123. With three or fewer pieces nothing is shown.
                final String[] split = str.split("#");
                if (split.length > 3) {
                    llcDialog = new LlcDialog.Builder(context).setMessage(split[0] + ": " + split[1]).setCancelName(split[2]).setConfirmName(split[3])
                            .setNegativeButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    llcDialog.dismiss();
                                }
                            }).setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + split[1]));
                                    // The new-task flag lets startActivity succeed even when
                                    // context is not an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    llcDialog.dismiss();
                                }
                            }).create();
                    llcDialog.show();
                }
            }
        });
    }

    /**
     * Runs arbitrary script text in the current page by loading it as a javascript: URL. The
     * parameter named context is the script, not the Context field.
     */
    public void move(final String context) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:" + context);
            }
        });
    }

    /**
     * Calls the page's niubi() function. LlcActivity invokes this when a RechargeEvent reports
     * success.
     */
    public void update_niubi() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:niubi()");
            }
        });
    }

    /**
     * java调用js
     */

    public void javaCallJsFunction(final int data) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // data is an int, so it is written as a decimal literal; for example, 5 yields
                // javascript:javaCallJsFunction(5).
                mWebView.loadUrl("javascript:javaCallJsFunction(" + data + ")");
            }
        });
    }

    /**
     * Navigation back is delegated to the page's own goBack() function rather than
     * WebView.goBack(). LlcActivity calls this from the back key and the back button when the
     * WebView has history.
     */
    public void go_back() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:goBack()");

            }
        });
    }

    @JavascriptInterface
    public void navigateTo(String type, String fkId) {

        LogUtils.i("TAG", "JsInterface---navigateTo---type=" + type + ",---fkId=" + fkId);
        // Unlike the other bridge methods, this one is not posted to the main looper:
        // jumpToActivity runs on the thread the page's call arrives on.
        WebViewJumpUtil.jumpToActivity(context, type, fkId);
    }
    @JavascriptInterface
    public void onShare(String str) {
        LogUtils.i("TAG", "---onShare---"+ str);
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceType", "dncjapp");
    }
}
