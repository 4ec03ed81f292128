/* Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view), the screen WeChat returns to
 * after a share or login. No WeChat call is ever made here, so there is nothing to hand on; it closes. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
