/*
 * Loads customers from the saleGodList endpoint into a RecyclerView with a side IndexBar and
 * floating section headers, lets the user tick them one by one or all at once, and returns the
 * ticked ContactBean list to the caller. onCreate wires the adapter, decoration and IndexBar to
 * the initial empty list, then requests the customers. The response builds new ContactBean
 * objects, pre-ticks those whose ids the caller passed in, and hands the new list to all three.
 * Per-row ticks and the select-all toggle both maintain listReturn, which Confirm sends back with
 * result code 2.
 */
package com.rentetia.douniu.activity.customermanager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.contact.ContactAdapter;
import com.rentetia.douniu.activity.customermanager.contact.ContactBean;
import com.rentetia.douniu.activity.customermanager.indexlib.IndexBar.widget.IndexBar;
import com.rentetia.douniu.activity.customermanager.indexlib.suspension.SuspensionDecoration;
import com.rentetia.douniu.bean.label.ClientBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ContactLabelActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ContactLabelActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share)
    TextView tvLabelGroupSend;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_all_select_text)
    TextView tvAllSelectText;
    @BindView(R.id.tv_confirm)
    TextView tvComfirm;
    Unbinder unbinder = null;

    private RecyclerView mRv;
    private LinearLayoutManager mManager;
    //悬浮索引（标签显示的索引）
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;
    //数据源
    private List<ContactBean> mDatas = new ArrayList<>();
    private ContactAdapter mAdapter;
    /**
     * Ticked customers in the order they were ticked; this is the list returned on Confirm.
     */
    private List<ContactBean> listReturn = new ArrayList<>();
    /**
     * Identifies the launching screen; only FLAG_FROM_USER_LISR_ONE_KEY changes behaviour here, by
     * skipping pre-ticking.
     */
    private String flagFrom = null;

    public static final  String FLAG_FROM = "flag_from";
    /**
     * Extra key for the caller's already-added user ids, given as strings.
     */
    public static final  String FLAG_TO_ADD = "from_to_add";
    public static final String FLAG_FROM_EDIT_LABEL_ADD_MEMBER = "flag_from_edit_label_add_member";//标签编辑--添加成员
    public static final String FLAG_FROM_USER_LISR_ONE_KEY = "flag_from_user_list_one_key";//用户列表--一键

    /**
     * Per-row ticks store the adapter position as a string here, while select-all refills it with
     * the values from listAddAll.
     */
    List<Object> listIdTemp = new ArrayList<>();
    /**
     * Per-row ticks add userName here; select-all refills it from listAllName, which prefers the
     * remark.
     */
    List<Object> listNameTemp = new ArrayList<>();

    /**
     * Every loaded customer's userId, in list order; select-all copies it into listIdTemp.
     */
    List<Object> listAddAll = new ArrayList<>();
    List<Object> listAllName = new ArrayList<>();
    List<String> listIdAdded = new ArrayList<>();

    /**
     * Select-all toggle state; each click on the select-all row flips it.
     */
    private boolean isAllSelect = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cantact_label);
        unbinder = ButterKnife.bind(this);
        flagFrom = getIntent().getStringExtra(FLAG_FROM);
        tvTitle.setText("选择客户");

        LogUtils.i("TAG", "ContactLabelActivity------flagFrom--------" + flagFrom);

        // Unchecked cast; null when the caller sends no list, which the response handler treats as
        // nothing pre-ticked.
        listIdAdded = (List<String>) getIntent().getSerializableExtra(FLAG_TO_ADD);
        mRv = (RecyclerView) findViewById(R.id.rv);
        mManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(mManager);
        mAdapter = new ContactAdapter(this, mDatas);
        mRv.setAdapter(mAdapter);
        //添加悬浮导航条
        mDecoration = new SuspensionDecoration(this, mDatas);
        mRv.addItemDecoration(mDecoration);
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//indexbar初始化
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        getClientList();

        mAdapter.setCheckedListener(new ContactAdapter.CheckedListener() {
            @Override
            public void checkdClick(int pos, boolean checked, ContactBean contactBean) {
                LogUtils.i("TAG", "ContactLabelActivity---------userId----------" + pos);
                LogUtils.i("TAG", "ContactLabelActivity---------checked----------" + checked);
                // Unticking removes the first equal entry from each list; the position is stored
                // as a string so remove matches it as an object rather than treating it as an
                // index.
                if (checked) {
                    listReturn.add(contactBean);
                    listIdTemp.add(pos + "");
                    listNameTemp.add(contactBean.userName);
                } else {
                    listReturn.remove(contactBean);
                    listIdTemp.remove(pos + "");
                    listNameTemp.remove(contactBean.userName);
                }
            }
        });
        ivBack.setOnClickListener(this);
        tvLabelGroupSend.setOnClickListener(this);
        llSelectAll.setOnClickListener(this);
        tvAllSelectText.setOnClickListener(this);
        tvComfirm.setOnClickListener(this);
    }

    /**
     * 获取客户
     */
    private void getClientList() {
        BaseInternetRequestNew clientListRequest = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ClientBean>() {
            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int enumRequestCode) {
            }

            @Override
            public void onResponse(ClientBean data, int enumRequestCode) {
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(data.businessCode)) {
                    // A new list is built on each response, so the adapter, index bar and
                    // decoration are pointed at it below.
                    mDatas = new ArrayList<>();
                    List<ClientBean.GodListBean> godList = data.godList;
                    for (int i = 0; i < godList.size(); i++) {
                        ContactBean cb = new ContactBean();
                        String userName = godList.get(i).userName;
                        cb.setCity(userName);
                        cb.userName = godList.get(i).userName;
                        cb.photo = godList.get(i).photo;
                        cb.userId = godList.get(i).userId;
                        cb.remark = godList.get(i).remark;
                        cb.level = godList.get(i).level;

                        // From the one-key user list every row starts unticked, and nothing is
                        // added to listReturn here.
                        if (FLAG_FROM_USER_LISR_ONE_KEY.equals(flagFrom)){
                            cb.checked = false;
                        }else {
                            if (listIdAdded!=null){
                                // Each caller id goes through Integer.parseInt, so a non-numeric
                                // entry throws. A match ticks the row, adds it to listReturn and
                                // stops; each earlier mismatch sets checked false. With ids
                                // ["5","9"] and userId 9, the first pass sets false and the second
                                // sets true.
                                for (int j = 0; j < listIdAdded.size(); j++) {
                                    if (Integer.parseInt(listIdAdded.get(j)) == cb.userId) {
                                        cb.checked = true;
                                        listReturn.add(cb);
                                        break;
                                    } else {
                                        cb.checked = false;
                                    }
                                }
                            }else {
                                cb.checked = false;
                            }
                        }
                        mDatas.add(cb);
                        listAddAll.add(cb.userId);
                        // Select-all display name: the remark when it is non-empty, otherwise
                        // userName; an empty remark with the name A gives A.
                        if (!TextUtils.isEmpty(cb.remark)) {
                            listAllName.add(cb.remark);
                        } else {
                            listAllName.add(userName);
                        }
                    }

                    // An empty godList still reaches the refresh below, so the screen shows an
                    // empty list plus this toast.
                    if (mDatas==null || mDatas.size()<1){
                        ToastUtils.toastMessage("您暂无客户");
                    }

                    mAdapter.setDatas(mDatas);
                    mAdapter.notifyDataSetChanged();
                    mIndexBar.setmSourceDatas(mDatas)
                            .invalidate();
                    mDecoration.setmDatas(mDatas);
                } else {
                    ToastUtils.toastMessage(data.businessMessage);
                }
            }
        });
        // Posts with a null parameter map to the URL in the saleGodList string resource; the
        // result arrives in the listener above.
        clientListRequest.postSign(getResources().getString(R.string.saleGodList), true, null, ClientBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_all:
                LogUtils.i("TAG", "ContactLabelActivity-----------isAllSelect-------------" + isAllSelect);
                // Select-all replaces every selection list with all loaded customers, and
                // updateData redraws each row's tick.
                if (!isAllSelect) {
                    //全选
                    ivAllSelect.setBackgroundResource(R.drawable.icon_contact_select);
                    isAllSelect = true;
                    mAdapter.updateData(true);
                    listReturn.clear();
                    listReturn.addAll(mDatas);
                    listNameTemp.clear();
                    listIdTemp.clear();
                    listIdTemp.addAll(listAddAll);
                    listNameTemp.addAll(listAllName);
                } else {
                    //全不选
                    ivAllSelect.setBackgroundResource(R.drawable.icon_contact_unselect);
                    isAllSelect = false;
                    mAdapter.updateData(false);
                    listReturn.clear();
                    listNameTemp.clear();
                    listIdTemp.clear();
                }
                break;
            case R.id.tv_confirm:
                returnData();
                break;
            default:
                break;
        }
    }

    /**
     * Back sets no result, so the caller receives RESULT_CANCELED and no list; only Confirm
     * returns data.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void returnData() {
        Intent intent = new Intent();
        // Sent under the key list_from_contact; ArrayList is Serializable, but its ContactBean
        // elements must be serializable too for the extra to be written.
        intent.putExtra("list_from_contact", (Serializable) listReturn);
        ContactLabelActivity.this.setResult(2, intent);
        this.finish();
    }


}
