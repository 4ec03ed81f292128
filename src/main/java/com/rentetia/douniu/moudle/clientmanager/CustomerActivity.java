/*
 * Shows up to two contact rows built from four intent string extras and starts a one-to-one chat
 * from whichever row is tapped. onCreate reads the ids and names, hides each row whose id is
 * missing or "0", and fills in names only when they are given. onViewClicked sends both rows to
 * startChat, which builds a C2C ChatInfo and launches TIMChatActivity with the same role for both
 * contacts and a module chosen per row.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.base.BaseActivity;

//我的专享服务: a client's own customer manager and customer service, each opening a 1:1 chat
public class CustomerActivity extends BaseActivity {

    private static final String TAG = "CustomerActivity";

    @BindView(R.id.tv_base_title)
    TextView tvTitle;
    @BindView(R.id.ll_customer_manager)
    LinearLayout llManager;
    @BindView(R.id.tv_customer_manager_name)
    TextView tvManagerName;
    @BindView(R.id.ll_customer_service)
    LinearLayout llService;
    @BindView(R.id.tv_customer_service_name)
    TextView tvServiceName;

    /**
     * IM ids and names passed by MeFragment; an id of "0" or none means that contact isn't
     * assigned and its row is hidden.
     */
    private String mManagerId, mServiceId, mManagerName, mServiceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitle is used right after setContentView, so the bound fields must already point at
        // this layout by then.
        setContentView(R.layout.activity_customer);
        tvTitle.setText("我的专享服务");
        Intent intent = getIntent();
        mManagerId = intent.getStringExtra("ID_CUSTOMER_MANAGER");
        mServiceId = intent.getStringExtra("ID_CUSTOMER_SERVICE");
        mManagerName = intent.getStringExtra("NAME_CUSTOMER_MANAGER");
        mServiceName = intent.getStringExtra("NAME_CUSTOMER_SERVICE");

        // Visibility follows the ids, not the names: a row with id "0" stays hidden even when a
        // name was passed.
        llManager.setVisibility(isAssigned(mManagerId) ? View.VISIBLE : View.GONE);
        llService.setVisibility(isAssigned(mServiceId) ? View.VISIBLE : View.GONE);
        // An empty or missing name leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(mManagerName)) {
            tvManagerName.setText(mManagerName);
        }
        if (!TextUtils.isEmpty(mServiceName)) {
            tvServiceName.setText(mServiceName);
        }
    }

    /**
     * True only for a non-empty id other than "0"; for example null, "" and "0" give false, while
     * "1024" gives true.
     */
    private static boolean isAssigned(String imId) {
        return !TextUtils.isEmpty(imId) && !"0".equals(imId);
    }

    @OnClick({R.id.iv_base_back, R.id.ll_customer_manager, R.id.ll_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.ll_customer_manager:
                // A row set to GONE receives no taps, so startChat is only reached for an id that
                // passed isAssigned.
                startChat(mManagerId, mManagerName, TIMChatActivity.module[0]);
                break;
            case R.id.ll_customer_service:
                // The manager row uses module index 0 and the service row index 3 of
                // TIMChatActivity.module.
                startChat(mServiceId, mServiceName, TIMChatActivity.module[3]);
                break;
        }
    }

    /**
     * Opens the 1:1 chat in the client's role; the module decides how the chat screen treats it
     * (customer service shows "人工客服" and its tips).
     */
    private void startChat(String imId, String name, String module) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(imId);
        chatInfo.setChatName(name);
        Intent intent = new Intent(this, TIMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("role", TIMChatActivity.roles[0]);
        intent.putExtra("module", module);
        startActivity(intent);
        // Passing 0 for both animations turns off the transition into the chat screen.
        overridePendingTransition(0, 0);
    }
}
