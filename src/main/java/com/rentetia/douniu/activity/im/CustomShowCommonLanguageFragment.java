/*
 * Shows the logged-in user's saved chat phrases in a pull-to-refresh list inside a chat input
 * panel. Tapping a phrase sends it as a text message, and the panel also lets the user add and
 * delete phrases. visitInternet fetches the list on every resume and on pull-to-refresh, using
 * myId taken from the IM login user. Tapping the add row opens AddSpeechActivity, and the fetch on
 * resume afterwards shows the new phrase. The view fields are bound in onCreateView and cleared in
 * onDestroyView, so network callbacks check rvBase for null before touching the views.
 */
package com.rentetia.douniu.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.offline.CustomTIMOfflineInfoBean;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.AddSpeechActivity;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.bean.IM.IMSingleChatCommonLanguageBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单聊常用语（话术）列表：点击发送，可添加和删除
 */

public class CustomShowCommonLanguageFragment extends BaseInputFragment {

    @BindView(R.id.ll_add_speech)
    LinearLayout llAddSpeech;
    @BindView(R.id.rv_base)
    PullLoadMoreRecyclerView rvBase;
    @BindView(R.id.tv_request_fail)
    TextView tvRequestFail;
    Unbinder unbinder;

    private ChatInfo mChatInfo;

    private int currPage = 1;
    /**
     * IM login id of the current user; it stays null until a login user is seen, and it is
     * appended to the list URL in visitInternet.
     */
    private String myId;

    /**
     * Created once and kept when the view is recreated, so a new view gets back the rows already
     * loaded instead of starting empty.
     */
    BaseRecyclerViewOfSingleTypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_list, container, false);
        unbinder = ButterKnife.bind(this,view);

        if (adapter == null) {
            initRecyclerView();
        }
        rvBase.setLinearLayout();
        rvBase.setAdapter(adapter);
        rvBase.setPushRefreshEnable(false);
        rvBase.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                visitInternet();
            }

            // There is no paging: the whole list arrives in one request, so load-more does
            // nothing.
            @Override
            public void onLoadMore() {
            }
        });
        // Without a logged-in IM user, the list is hidden and the failure text is shown; myId
        // stays null and onResume skips the fetch.
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            myId = TIMManager.getInstance().getLoginUser();
        } else {
            rvBase.setVisibility(View.GONE);
            tvRequestFail.setVisibility(View.VISIBLE);
        }

        llAddSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddSpeechActivity.class);
                // Sends myId, as it is at click time, as the owner of the new phrase; the fetch in
                // onResume after returning shows the added phrase.
                intent.putExtra("flag_belongId", myId);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again after returning from AddSpeechActivity, so the list is
        // fetched again each time the fragment becomes visible.
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            myId = TIMManager.getInstance().getLoginUser();
            visitInternet();
        }
    }

    private void initRecyclerView() {
        // The adapter starts with no data; rows are SingleChatSpeechRe items that visitInternet
        // fills in through setDataList.
        adapter = new BaseRecyclerViewOfSingleTypeAdapter<IMSingleChatCommonLanguageBean.SingleChatSpeechRe>(getActivity(),
                R.layout.item_im_common_language,null) {
            @Override
            public void bindViewHolder(ViewHolder holder, final IMSingleChatCommonLanguageBean.SingleChatSpeechRe itemBean) {
                holder.setTextOfTextView(R.id.tv_im_common,itemBean.scspContent);
                //delAuth:"0" // 0允许，1不允许
                if ("0".equals(itemBean.delAuth)){
                    holder.itemView.findViewById(R.id.iv_speech_delete).setVisibility(View.VISIBLE);
                }else {
                    holder.itemView.findViewById(R.id.iv_speech_delete).setVisibility(View.GONE);
                }
                // The listener is set again on every bind, so a recycled row always deletes the
                // item it currently shows.
                holder.itemView.findViewById(R.id.iv_speech_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.toastMessage("删除话术成功");
                        HashMap<String, String> param = new HashMap<>();
                        param.put("id",itemBean.scspId);
                        BaseInternetRequestNew baseInternetRequestNew = new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                            @Override
                            public void onResponse(BaseInfoOfResult infoOfResult, int flag) {
                                // On a success code, a one-item list is passed to delDataList so
                                // only that row leaves the adapter, with no refetch; on any other
                                // code the server message is shown and the row stays.
                                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(infoOfResult.businessCode)) {
                                    List<IMSingleChatCommonLanguageBean.SingleChatSpeechRe> list = new ArrayList<>();
                                    list.add(itemBean);
                                    adapter.delDataList(list);
                                    ToastUtils.toastMessage(infoOfResult.businessMessage);
                                } else {
                                    ToastUtils.toastMessage(infoOfResult.businessMessage);
                                }
                            }

                            @Override
                            public void onError(okhttp3.Call call, Exception e, int id) {
                                ToastUtils.toastMessage("删除话术失败");
                            }

                            @Override
                            public boolean dealErrorCode(String s, String s1) {
                                return false;
                            }
                        });
                        baseInternetRequestNew.postSign(getResources().getString(R.string.delSpeech), true, param, BaseInfoOfResult.class);
                    }
                });

                holder.itemView.findViewById(R.id.tv_im_common).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.i("TAG","---------------发送话术-------------------"+"scspContent="+itemBean.scspContent);
                        // Reads the chat target from the hosting activity's intent each time a
                        // phrase is tapped.
                        mChatInfo = (ChatInfo) getActivity().getIntent().getSerializableExtra("chatInfo");
                        // This bean goes to buildTextMessage together with the text.
                        // TIMPushNotification reads a bean of this type from incoming messages,
                        // and a nonzero bullRoles like this one makes it name the sender from the
                        // friend list rather than from title.
                        CustomTIMOfflineInfoBean customDemoOfflineInfoBean = new CustomTIMOfflineInfoBean();
                        customDemoOfflineInfoBean.bullRoles = 3;
                        // chatId is the sender's own login id; on receipt, TIMPushNotification
                        // skips the message when this equals the open chat or the receiver's own
                        // id.
                        customDemoOfflineInfoBean.chatId =
                                TIMManager.getInstance().getLoginUser();
                        // The title falls back to the login id when no own profile is available;
                        // otherwise it is the profile's nickname.
                        if (TIMFriendshipManager.getInstance().querySelfProfile() == null){
                            customDemoOfflineInfoBean.title =
                                    TIMManager.getInstance().getLoginUser();
                        }else {
                            customDemoOfflineInfoBean.title =
                                    TIMFriendshipManager.getInstance().querySelfProfile().getNickName();
                        }
                        MessageInfo messageInfo = MessageInfoUtil.buildTextMessage(itemBean.scspContent,customDemoOfflineInfoBean);
                        getChatLayout().sendMessage(messageInfo,false);
                    }
                });
            }
        };
    }

    /**
     * Fetches the whole phrase list with a signed GET to the singleChatCommon path followed by
     * myId; no page parameter is sent.
     */
    private void visitInternet() {
        BaseInternetRequestNew baseInternetRequestNew = new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<IMSingleChatCommonLanguageBean>() {
            @Override
            public void onResponse(IMSingleChatCommonLanguageBean infoOfResult, int flag) {
                // The response can arrive after onDestroyView has unbound the views and set rvBase
                // to null, so the callback stops here.
                if (rvBase == null) {
                    return;
                }
                // Ends the refresh indicator after 200 ms, checking rvBase again because the view
                // may be gone by then.
                rvBase.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rvBase != null) {
                            rvBase.setPullLoadMoreCompleted();
                        }
                    }

                }, 200);
                if (infoOfResult != null) {
                    if (infoOfResult.businessCode != null) {
                        // Only business code "10" updates the list; any other code shows the
                        // server message when there is one and leaves the current rows as they
                        // are.
                        if (infoOfResult.businessCode.equals("10")) {
                            // A null or empty list hides the recycler view and shows the failure
                            // text; the adapter still holds its old rows underneath.
                            if(infoOfResult.speechList != null && infoOfResult.speechList.size() > 0) {
                                tvRequestFail.setVisibility(View.GONE);
                                rvBase.setVisibility(View.VISIBLE);
                                adapter.setDataList(infoOfResult.speechList);
                            }else {
                                tvRequestFail.setVisibility(View.VISIBLE);
                                rvBase.setVisibility(View.GONE);
                            }
                        }else {
                            if(!TextUtils.isEmpty(infoOfResult.businessMessage)) {
                                ToastUtils.toastMessage(infoOfResult.businessMessage);
                            }
                        }

                    }
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // A network failure only ends the refresh indicator; the list and view visibility
                // are left unchanged.
                if (rvBase == null) {
                    return;
                }
                rvBase.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rvBase != null) {
                            rvBase.setPullLoadMoreCompleted();
                        }
                    }
                }, 200);
            }

            @Override
            public boolean dealErrorCode(String s, String s1) {
                return false;
            }
        });
        baseInternetRequestNew.getSign(getResources().getString(R.string.singleChatCommon) + myId, true, null, IMSingleChatCommonLanguageBean.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind would throw IllegalStateException.
        unbinder.unbind();
    }
}
