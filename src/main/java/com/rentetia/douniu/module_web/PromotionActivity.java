/*
 * Shows a promotion web page whose address arrives in the launching Intent, reports page views and
 * share taps to the server, and lets the user share. onCreate binds the views, reads the Intent
 * extras, then configures the WebView and loads the page, so the extras are in place before the
 * load. Each page start picks a tracking call from its URL, and the floating share label moves
 * with the page as it scrolls. Links whose host differs from the starting page's host are handed
 * to the system instead of loading here.
 */
package com.rentetia.douniu.module_web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * @Desc 推广activity
 */
public class PromotionActivity extends FragmentActivity{

	@BindView(R.id.iv_base_back)
	public ImageView ivBack;
	@BindView(R.id.wv_hongbao)
	public WebView mWebView;
	@BindView(R.id.iv_base_share)
	public ImageView ivShare;
	@BindView(R.id.tv_share)
	public TextView tvShare;
	/**
	 * Page address from the "url" extra; initweb loads it, and shouldOverrideUrlLoading compares
	 * the host of each link the page navigates to against it.
	 */
	private String mUrl;
	private String shareUrl;	//分享地址
	private JsInterface jsInterface;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hongbao);
		ButterKnife.bind(this);
		WindowScreenUtils.transparentBar(this);
		// initdata must run before initweb, because initweb loads mUrl and uses its host for the
		// link check.
		initdata();
		initweb();
		ivShare.setVisibility(View.VISIBLE);
		tvShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtils.e("TAG","-----------setOnClickListener---------------");
				HashMap<String,String>	map=new HashMap<>();
				map.put("sourceType", "dncjapp");
				// A tap on the share label posts a share trace with sourceType dncjapp, then opens
				// the share flow with the arguments "0" and "12", unlike the "11" used by the
				// title bar share icon.
				tracePoint(true, map);
				HomeChannelJumpUtils.share(PromotionActivity.this, "0", "12");
			}
		});
	}
	private void initdata(){
		shareUrl = getIntent().getStringExtra("shareUrl");
		mUrl=getIntent().getStringExtra("url");
	}

	class RequestVO{
		String sourceType;
		String trackingType;
		public void setSourceType(String sourceType) {
			this.sourceType = sourceType;
		}
		public void setTrackingType(String trackingType) {
			this.trackingType = trackingType;
		}
	}

	private void initweb(){
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许打开新窗口
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		// 不使用缓存
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 允许加载网络图片
		webSettings.setBlockNetworkImage(false);
		// 允许使用localStorage 等web 5
		webSettings.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= 21) {

			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// 不支持网页缩放
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setDisplayZoomControls(false);
		webSettings.getAllowContentAccess();
		// The bridge is exposed to page scripts under the name JSInterface; it is added and
		// JavaScript is enabled before loadUrl, so the first page can already reach it.
		jsInterface = new JsInterface(this, mWebView);
		mWebView.addJavascriptInterface(jsInterface, "JSInterface");
		 webSettings.setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient(){
							  @Override
							  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
								  // Any certificate error cancels the load, so a page with a bad
								  // certificate is not shown.
								  handler.cancel();
							  }

							  @Override
							  public void onPageFinished(WebView view, String url) {
								  super.onPageFinished(view, url);
								  // Closes the progress dialog that onPageStarted opened for this
								  // load.
								  ProgressDialogUtil.dismissProgressDialog();
							  }

							  @Override
							  public void onPageStarted(WebView view, String url, Bitmap favicon) {
								  LogUtils.e("TAG","---onPageStarted---"+url+"---"+view+"---"+favicon);
								  HashMap<String,String>	map=new HashMap<>();
								  // The "index" check runs first, so a URL containing both "index"
								  // and "detail" is traced as trackingType 1; a URL with neither
								  // posts a share trace and opens the share flow with "11" instead
								  // of posting a page-view trace.
								  if(url.contains("index")){
									  map.put("sourceType", "dncjapp");
									  map.put("trackingType", "1");
									  tracePoint(false, map);
								  }else if(url.contains("detail")){
									  map.put("sourceType", "dncjapp");
									  map.put("trackingType", "3");
									  tracePoint(false, map);
								  }else {
									  map.put("sourceType", "dncjapp");
									  tracePoint(true, map);
									  HomeChannelJumpUtils.share(PromotionActivity.this, "0", "11");
								  }
								  ProgressDialogUtil.showProgressDialog(PromotionActivity.this, "拼命加载中");
								  super.onPageStarted(view, url, favicon);
							  }

							  // Hosts are compared exactly, so a subdomain of mUrl's host also
							  // counts as another site and goes to the system; equal hosts or a
							  // null url return false and the WebView loads the link itself.
							  @Override
							  public boolean shouldOverrideUrlLoading(WebView view, String url) {
								  	// 设置返回值为true说明该链接被拦截，不会去向服务器请求这一URI
								  	// 其他站点的链接交给系统打开，不在带JSInterface的页面里加载
								  	if (url != null && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())) {
								  		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
								  		return true;
								  	}
								  	return false;
								  }
						  }

		);
		mWebView.loadUrl(mUrl);
		mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				LogUtils.e("TAG","---onScrollChange---scrollY="+scrollY);
				LogUtils.e("TAG","---onScrollChange---oldScrollY="+oldScrollY);
				// The label moves by the negated scroll delta: scrolling from oldScrollY 250 to
				// scrollY 300 gives moveY -50, lifting the label 50 pixels along with the content.
				changeLocation(tvShare,-(scrollY-oldScrollY));
			}
		});
	}

	/**
	 * Posts a signed tracking request with the given map: isShare true uses the
	 * promotion_trace_share address, false uses promotion_trace_home_detail. Both listeners ignore
	 * responses and errors, so tracking never changes what the page shows.
	 */
	private void tracePoint(boolean isShare, HashMap<String, String> map) {
		if(isShare){
			new BaseInternetRequestNew(PromotionActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew() {
				@Override
				public void onResponse(Object response, int id) {

				}

				@Override
				public void onError(Call call, Exception e, int id) {

				}

				@Override
				public boolean dealErrorCode(String resultCode, String errorMsg) {
					return false;
				}
			}).postSign(getResources().getString(R.string.promotion_trace_share), true, map, BaseInfoOfResult.class);
		}else{
			new BaseInternetRequestNew(PromotionActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew() {
				@Override
				public void onResponse(Object response, int id) {

				}

				@Override
				public void onError(Call call, Exception e, int id) {

				}

				@Override
				public boolean dealErrorCode(String resultCode, String errorMsg) {
					return false;
				}
			}).postSign(getResources().getString(R.string.promotion_trace_home_detail), true, map, BaseInfoOfResult.class);
		}

	}


	/**
	 * 修改控件的位置
	 *
	 * @param moveView 需要修改的控件
	 * @param moveY    距离当前位置移动的距离
	 */
	private void changeLocation(TextView moveView, int moveY) {
		int moveViewTop = moveView.getTop();
		int moveViewLeft = moveView.getLeft();
		// Changes only the vertical bounds by moveY, keeping left and size, then redraws; a label
		// with top 400 and height 60 moved by -50 is laid out from 350 to 410.
		moveView.layout(moveViewLeft, moveViewTop + moveY, moveViewLeft + moveView.getWidth(), moveViewTop + moveView.getHeight() + moveY);
		moveView.invalidate();
	}

	@OnClick({R.id.iv_base_back, R.id.iv_base_share})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_base_back:
				// Back first walks the WebView's history and closes the screen only when there is
				// no earlier page.
				if (mWebView.canGoBack()) {
					mWebView.goBack();
				} else {
					finish();
				}
				break;
			case R.id.iv_base_share:
				HomeChannelJumpUtils.share(PromotionActivity.this, "0", "11");
				break;
		}
	}

}
