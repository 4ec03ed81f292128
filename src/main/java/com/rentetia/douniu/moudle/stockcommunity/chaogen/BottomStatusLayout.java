/*
 * Shows the bottom bar of the combination detail screen: an action button and, once bought, an
 * expiry line. setStatus stores the status and goods id, then picks which views show and what the
 * button says. A click first checks the saved login flag. For status 1 or 3 it logs an analytics
 * event and runs the RiskinfoUtil check, which may open PayActivity for a result. The pay screen
 * is started through a cast of the inflating context to ChaogenDetailActivity, whose
 * onActivityResult matches the same request code and reloads the detail.
 */
package com.rentetia.douniu.moudle.stockcommunity.chaogen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;

import java.util.HashMap;
import java.util.Map;

public class BottomStatusLayout extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private TextView tvTime, tvEnable;
    /**
     * Last status given to setStatus; it stays 0 until then, so a click before the first setStatus
     * only does the login check.
     */
    private int mStatus;

    /**
     * Goods id from setStatus, sent both to the risk check and in the pay map; it is "" until
     * setStatus runs.
     */
    private String goodId = "";
    public BottomStatusLayout(Context context) {
        this(context, null);
    }

    public BottomStatusLayout(Context context, AttributeSet attrs) {
        // Both shorter constructors pass through to the three-argument one, so initView runs
        // exactly once however the view is built.
        this(context, attrs, -1);

    }

    public BottomStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true, the inflated children are added to this LinearLayout and the
        // call returns this layout as the root, so the findViewById calls search this view's own
        // children.
        mView = LayoutInflater.from(mContext).inflate(R.layout.cg_bottom_status_view, this, true);
        tvTime = mView.findViewById(R.id.tvTime);
        tvEnable = mView.findViewById(R.id.tvEnable);
        tvEnable.setOnClickListener(this);
    }

    /**
     * @param status 状态：1 未购 2 未购已售罄 3 已购 4 已购已售罄
     * @param time   到期时间
     * @param id     商品 id
     */
    public void setStatus(int status, String time, String id) {
        goodId = id;
        this.mStatus = status;
        // Both views are hidden first, so a status outside 1 to 4 (such as the 0 that getStatus
        // returns for unknown flags) leaves the bar empty instead of showing the previous state.
        tvTime.setVisibility(GONE);
        tvEnable.setVisibility(GONE);
        switch (status) {
            case 1: {
                tvEnable.setVisibility(VISIBLE);
                tvEnable.setText("立即订阅");
                tvEnable.setBackgroundColor(Color.parseColor("#E31D1A"));
            }
            break;
            case 2: {
                tvEnable.setVisibility(VISIBLE);
                tvEnable.setText("已售罄");
                tvEnable.setBackgroundColor(Color.parseColor("#BABABA"));
                break;
            }
            case 3: {
                tvTime.setVisibility(VISIBLE);
                // The expiry text is the time string passed in with a suffix meaning "expires"
                // appended. For the purchased statuses, the time row is the only extra view.
                tvTime.setText(time + "到期");
                tvEnable.setVisibility(VISIBLE);
                tvEnable.setText("续订服务");
                tvEnable.setBackgroundColor(Color.parseColor("#E31D1A"));
            }
            break;
            case 4: {
                tvTime.setVisibility(VISIBLE);
                tvTime.setText(time + "到期");
                tvEnable.setVisibility(VISIBLE);
                tvEnable.setText("已售罄");
                tvEnable.setBackgroundColor(Color.parseColor("#BABABA"));
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Login state is the shared-preferences flag "ISLOGIN", which defaults to false. A
        // logged-out user is sent to LoginActivity and no analytics event or payment check
        // happens.
        boolean isLogin = SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false);
        if (!isLogin) {
            Intent loginIntent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(loginIntent);
            return;
        }
        if (v.getId() == R.id.tvEnable) {
            // Only subscribe (1) and renew (3) lead to payment. For the sold-out statuses 2 and 4
            // the button shows but the click does nothing.
            if (mStatus == 1) {
                MobclickAgent.onEvent(mContext, "zuhexaingqing", "用户点击购买按钮次数");
                getSubscribeFee();
            }else if (mStatus == 3) {
                MobclickAgent.onEvent(mContext, "zuhexaingqing_xuding", "用户点击续订按钮次数");
                getSubscribeFee();
            }

        }

    }

    private void getSubscribeFee() {
        // The check is given the fixed code 1021 and goodId. Only onCanToPay continues to the pay
        // screen.
        RiskinfoUtil.getRiskinfo(mContext, 1021, goodId, new RiskinfoUtil.PayListener() {
            @Override
            public void onCanToPay() {
                MySerializableMap serializableMap = new MySerializableMap();
                Map<String, Object> map = new HashMap<>();
                map.put("goodsId", goodId);
                // The goods type ChaoGen is used twice: in the pay map, and through getValue() as
                // the request code that ChaogenDetailActivity.onActivityResult compares against.
                map.put("goodsType", PayActivity.GoodsType.ChaoGen);
                map.put("pmoType", "0");
                map.put("rechargeFrom", "0");
                serializableMap.setMap(map);
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("pay_map", serializableMap);
                Log.e("getRiskinfo", "onCanToPay: "+serializableMap.toString());
                ((ChaogenDetailActivity) mContext).startActivityForResult(intent, PayActivity.GoodsType.ChaoGen.getValue());
            }

            // With an empty body, a refused check leaves the screen as it is, and the message is
            // not shown.
            @Override
            public void onCannotToPay(String msg) {

            }
        });
    }
}
