/*
 * Edits a customer group. In edit mode it fetches the group's current members from the server and
 * lists them, and tapping an item's icon removes that member. The contact picker can replace the
 * whole member list, and the finish button posts the name and member ids to an add or an edit
 * endpoint. The edit type from the launching intent sets the title, decides whether members are
 * fetched, and picks which save request runs. listMemTemp is the working member list that the
 * count label, the picker's preselected ids, the back-press check and both save requests all read.
 */
package com.rentetia.douniu.activity.customermanager;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.contact.ContactBean;
import com.rentetia.douniu.adapter.recycleView.label.LabelMemAdapter;
import com.rentetia.douniu.bean.label.LabelMemBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class EditGroupActivity extends AppCompatActivity implements View.OnClickListener{

    private Unbinder unbinder = null;

    private static final String TAG = "EditGroupActivity";
    /**
     * Intent extra keys. LIST_FROM_CONTACT names the picked ContactBean list read back in
     * onActivityResult. EDIT_TYPE holds EDIT_ADD or EDIT_EDIT, and any value other than EDIT_ADD,
     * including a missing one, is treated as editing. LABEL_ID and LABEL_NAME give the group being
     * edited.
     */
    public static final String LIST_FROM_CONTACT = "list_from_contact";
    public static final String EDIT_TYPE = "edit_type";
    public static final String EDIT_EDIT = "edit_edit";
    public static final String EDIT_ADD = "edit_add";
    public static final String LABEL_ID = "label_id";
    public static final String LABEL_NAME = "label_name";

    /**
     * Contacts exactly as the picker returned them; replaced on each picker result and emptied in
     * onPause.
     */
    private List<ContactBean> listReturn = new ArrayList<>();
    /**
     * Picked contacts converted to member beans; rebuilt from scratch on each picker result.
     */
    private List<LabelMemBean.SingleChatLabelVOSBean.LabelUserInfoListBean> listMemFromContact = new ArrayList<>();
    /**
     * Current members: replaced by the fetched list on a successful load, then changed in place by
     * removals and picker results.
     */
    private List<LabelMemBean.SingleChatLabelVOSBean.LabelUserInfoListBean> listMemTemp = new ArrayList<>();
    /**
     * Ids handed to the contact picker. Rebuilt from the current members each time the picker
     * opens.
     */
    private List<String> listIdTemp;

    private LabelMemAdapter memAdapter = null;
    private String mLabelId = null;
    private String mLabelName = null;
    private String mEditType = null;

    private int mPage = 1;
    /**
     * Takes the response's pageTotal on a successful load.
     */
    private int mPageSize = 1;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share)
    TextView tvFinish;
    @BindView(R.id.et_label_name)
    EditText etLabelName;
    @BindView(R.id.tv_add_member)
    TextView tvAddMember;
    @BindView(R.id.tv_label_member_num)
    TextView tvLabelMemNum;
    @BindView(R.id.rv_label_member)
    PullLoadMoreRecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        unbinder = ButterKnife.bind(this);

        // The shared title-bar action view (id tv_share) acts as the finish button here, so it is
        // shown and relabelled.
        tvFinish.setVisibility(View.VISIBLE);
        tvFinish.setText("完成");
        Intent intent = getIntent();
        mLabelId = intent.getStringExtra(LABEL_ID);
        mLabelName = intent.getStringExtra(LABEL_NAME);
        mEditType = intent.getStringExtra(EDIT_TYPE);
        LogUtils.i("TAG", "EditGroupActivity-------mLabelId---------"+mLabelId);
        LogUtils.i("TAG", "EditGroupActivity-------mLabelName---------"+mLabelName);
        LogUtils.i("TAG", "EditGroupActivity-------mEditType---------"+mEditType);

        // setSelection needs a non-null name to take its length; it puts the cursor after the last
        // character.
        etLabelName.setText(mLabelName);
        if (mLabelName != null){
            etLabelName.setSelection(mLabelName.length());
        }
        // Only edit mode fetches existing members; a new group starts with no members and no
        // adapter until the picker returns.
        if (EDIT_ADD.equals(mEditType)){
            tvTitle.setText("新建客户群");
        }else {
            tvTitle.setText("修改客户群");
            loadMoreData();
        }
        // Both pull gestures are off, so the list shows only what one fetch or one picker result
        // put there.
        mRecyclerView.setPushRefreshEnable(false);
        mRecyclerView.setPullRefreshEnable(false);


        ivBack.setOnClickListener(this);
        tvAddMember.setOnClickListener(this);
        tvFinish.setOnClickListener(this);

    }
    /**
     * Member count right after the fetch, used as the baseline for the back-press check. It stays
     * -1 in add mode, so any non-empty list there counts as changed.
     */
    private int liseSizeBefore = -1;
    AlertDialog alertDialog = null;
    /**
     * Marks an IM conversation as read up to its last message; both callback outcomes are ignored.
     */
    private void setReadMessage(TIMConversationType type, String id) {
        final TIMConversation conversation = TIMManager.getInstance().getConversation(type, id);
        conversation.setReadMessage(conversation.getLastMsg(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }
            @Override
            public void onSuccess() {

            }
        });
    }

    public void setLabelMemNumText(List<LabelMemBean.SingleChatLabelVOSBean.LabelUserInfoListBean> listMemTemp){
        // A null list shows as zero members.
        int mem = 0;
        if (listMemTemp != null){
            mem = listMemTemp.size();
        }
        tvLabelMemNum.setText("客户群现有成员("+mem+")");
    }
    private void loadMoreData(){

        HashMap<String, String> map = new HashMap<>();
        map.put("labelId", mLabelId);
        BaseInternetRequestNew request = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<LabelMemBean>() {
            @Override
            public void onResponse(LabelMemBean responseData, int groupId) {
                // The answer may come after the screen is closed and its views unbound: then it
                // changes nothing.
                if (isDestroyed()) {
                    return;
                }
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(responseData.businessCode)) {
                    mPageSize = responseData.pageTotal;
                    // Members come only from the first entry of singleChatLabelVOS.
                    listMemTemp = responseData.singleChatLabelVOS.get(0).labelUserInfoList;
                    liseSizeBefore = listMemTemp.size();
                    setLabelMemNumText(listMemTemp);
                    memAdapter = new LabelMemAdapter(EditGroupActivity.this, listMemTemp);
                    mRecyclerView.setLinearLayout();
                    mRecyclerView.setAdapter(memAdapter);
                    // The delete listener removes the tapped item from listMemTemp, passes it to
                    // delData and refreshes the count.
                    memAdapter.setIconClickListener(new LabelMemAdapter.IconClickListener() {
                        @Override
                        public void onClick(int position) {
                            memAdapter.delData(listMemTemp.remove(position));
                            setLabelMemNumText(listMemTemp);
                        }
                    });
                }else {
                    ToastUtils.toastMessage(responseData.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int groupId) {
                // A network failure shows a toast and closes the screen rather than leaving an
                // empty member list.
                ToastUtils.toastMessage("客户群成员加载失败");
                finish();
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        });
        request.postSign(getResources().getString(R.string.saleGetLabelList), true, map, LabelMemBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                // An empty list exits at once, a size that differs from the loaded baseline asks
                // for confirmation, and an unchanged size exits. Example: 5 loaded and one removed
                // gives 4, which is not 5, so the dialog shows. Only the size is compared, so
                // swapping members at the same count exits without asking.
                if (listMemTemp == null || listMemTemp.size() == 0){
                    finish();
                }else if (liseSizeBefore != listMemTemp.size()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The positive button only hides the dialog and keeps the screen open so the
                    // user can press finish; the negative button leaves without saving.
                    builder.setPositiveButton("返回保存",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (alertDialog != null){
                                alertDialog.hide();
                            }
                        }
                    }).setNegativeButton("直接返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setMessage("您有已添加到客户群未保存的客户，请确认是否返回保存？");
                    // Kept in a field so the positive button's handler can hide it.
                    alertDialog =  builder.create();
                    alertDialog.show();
                }else {
                    finish();
                }

                break;
            case R.id.tv_add_member:
                // Rebuilds the distinct ids to preselect in the picker. With no members the list
                // stays null, and null is sent as the extra.
                listIdTemp = null;
                if (listMemTemp != null){
                    for (int i = 0; i < listMemTemp.size(); i++){
                        LabelMemBean.SingleChatLabelVOSBean.LabelUserInfoListBean bean = listMemTemp.get(i);
                        String userIdTemp = bean.userId;
                        if (listIdTemp != null && listIdTemp.size()>0){
                            // add each member id only once
                            if (!listIdTemp.contains(userIdTemp)){
                                listIdTemp.add(bean.userId);
                            }
                        }else {
                            listIdTemp = new ArrayList<>();
                            listIdTemp.add(bean.userId);
                        }
                    }
                }
                // Request code 1 is the one onActivityResult checks; the ArrayList goes over as a
                // Serializable extra.
                Intent intent = new Intent(this, ContactLabelActivity.class);
                intent.putExtra("flag_from", "flag_from_edit_label_add_member");
                intent.putExtra("from_to_add", (Serializable) listIdTemp);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_share:
                // Add mode creates a new group; any other mode updates the group identified by
                // mLabelId.
                if (EDIT_ADD.equals(mEditType)) {
                    addLabel();
                }else {
                    editLabel();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 is handled; any other result leaves the members
        // unchanged.
        if (requestCode == 1 && resultCode == 2) {
            listMemFromContact.clear();
            // Empties the previous picker list before the new one replaces the reference.
            listReturn.clear();
            // The picked list replaces the current members entirely rather than being merged with
            // them.
            listReturn = (List<ContactBean>) data.getSerializableExtra(EditGroupActivity.LIST_FROM_CONTACT);
            for (int i = 0; i < listReturn.size(); i++) {
                LabelMemBean.SingleChatLabelVOSBean.LabelUserInfoListBean bean = new LabelMemBean.SingleChatLabelVOSBean.LabelUserInfoListBean();
                ContactBean contactBean = new ContactBean();
                contactBean = listReturn.get(i);
                LogUtils.i("TAG", "EditGroupActivity-----photo----"+contactBean.photo);
                LogUtils.i("TAG", "EditGroupActivity-----userId----"+contactBean.userId);
                LogUtils.i("TAG", "EditGroupActivity-----userName----"+contactBean.userName);

                bean.photo = contactBean.photo;
                // Prefixing with "" turns the contact's userId into a String whatever its declared
                // type.
                bean.userId = "" + contactBean.userId;
                bean.userName = contactBean.userName;
                bean.level = contactBean.level;
                listMemFromContact.add(bean);
            }

            // In add mode, or before the fetch has answered, no adapter exists yet, so one is
            // built on the converted list.
            if (memAdapter == null){
                memAdapter = new LabelMemAdapter(this, listMemFromContact);
                mRecyclerView.setLinearLayout();
                mRecyclerView.setAdapter(memAdapter);
                memAdapter.setIconClickListener(new LabelMemAdapter.IconClickListener() {
                    @Override
                    public void onClick(int position) {
                        memAdapter.delData(listMemTemp.remove(position));
                        setLabelMemNumText(listMemTemp);
                    }
                });
            }else {
                memAdapter.notifyDataSetChanged();
            }
            // Refilled in place, so listMemTemp ends up holding exactly the picked members, and
            // the count label follows.
            listMemTemp.clear();
            listMemTemp.addAll(listMemFromContact);
            setLabelMemNumText(listMemTemp);
        }

    }

    /**
     * Sends the label id, the typed name and the member ids, with ", " after every id. Example:
     * ids 7 and 9 give "7, 9, ", and no members give "".
     */
    private void editLabel(){
        HashMap<String, String> map = new HashMap<>();
        String labelUserId = "";
        if (listMemTemp != null && listMemTemp.size() > 0){
            for (int i = 0; i < listMemTemp.size();i++){
                labelUserId = labelUserId+listMemTemp.get(i).userId + ", ";
            }
        }
        map.put("labelId", mLabelId);
        map.put("userList", labelUserId);
        map.put("labelName", etLabelName.getText().toString());
        BaseInternetRequestNew request = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult responseData, int groupId) {
                // Success shows the server message and closes the screen; a business failure shows
                // the message and stays open; onError does nothing.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(responseData.businessCode)) {
                    ToastUtils.toastMessage(responseData.businessMessage);
                    finish();
                }else {
                    ToastUtils.toastMessage(responseData.businessMessage);
                }
            }
            @Override
            public void onError(Call call, Exception e, int groupId) {

            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        });
        request.postSign(getResources().getString(R.string.saleEditLabel), true, map, BaseInfoOfResult.class);
    }

    /**
     * Joins ids with ", " only between them (7 and 9 give "7, 9"), then posts them as idList with
     * the typed name. Responses are handled as in editLabel.
     */
    private void addLabel(){
        HashMap<String, String> map = new HashMap<>();
        String labelNames = "";

        if (listMemTemp != null && listMemTemp.size() > 0){
            for (int i = 0; i < listMemTemp.size();i++){
                if (i == 0){
                    labelNames = labelNames + listMemTemp.get(i).userId ;
                }else {
                    labelNames = labelNames + ", "+ listMemTemp.get(i).userId ;
                }
            }
        }

        map.put("idList", labelNames);
        map.put("labelName", etLabelName.getText().toString());
        BaseInternetRequestNew request = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult responseData, int groupId) {
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(responseData.businessCode)) {
                    ToastUtils.toastMessage(responseData.businessMessage);
                    finish();
                }else {
                    ToastUtils.toastMessage(responseData.businessMessage);
                }
            }
            @Override
            public void onError(Call call, Exception e, int groupId) {

            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        });
        request.postSign(getResources().getString(R.string.saleAddLabel), true, map, BaseInfoOfResult.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the raw picker result is dropped; the members already copied into listMemTemp are
        // kept.
        listReturn.clear();
    }
}
