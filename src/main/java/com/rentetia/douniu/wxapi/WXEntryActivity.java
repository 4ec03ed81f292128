/*
 * An empty subclass whose behaviour comes entirely from the inherited WeChat callback activity.
 */
package com.rentetia.douniu.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
