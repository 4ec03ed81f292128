/*
 * Shows the message list of a live room and keeps it current from two sources: paged HTTP requests
 * and MQTT pushes. visitInternet fetches one page, keyed by the room ids copied from
 * LivingActivity and by the cursor tlciId. The first page (type 0, tlciId -1) builds the adapter,
 * the header and the click routing, and later pages are appended to the same adapter. Each
 * successful response also sends the author's photo, nickname and follow state to the host
 * activity through CallbackValue. The MQTT listener installed by dealMQTTSubscribe inserts or
 * removes single messages, flags new messages to the host, or reports a viewer count, and
 * onDestroyView clears it. onResume, setUserVisibleHint and onLoadMore decide whether to restart
 * from the first page or fetch the next one.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.activity.liveshow.ActivityPicturePreView;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.activity.liveuser.LandscapeLiveActivity;
import com.rentetia.douniu.activity.liveuser.PortraitLiveActivity;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenOnce;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenSound;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenVideo;
import com.rentetia.douniu.activity.zhima.ActivityZhimaContent;
import com.rentetia.douniu.adapter.recycleView.LiveshowLiveAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.LiveShowMQTTBean;
import com.rentetia.douniu.bean.living.LiveShowMsgBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.ActivityShipinWeb;
import com.rentetia.douniu.module_web.BullViewPointActivity;
import com.rentetia.douniu.service.MQTTConfig;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.view.recyclerviewutils.HeaderAndFooterRecyclerViewAdapter;
import com.rentetia.douniu.view.recyclerviewutils.LivedHistoryHeader;
import com.rentetia.douniu.view.recyclerviewutils.LivingStictyHeader;
import com.rentetia.douniu.view.recyclerviewutils.RecyclerViewUtils;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * desc： 直播间正在直播界面
 */
public class FragmentLiveLiving extends BaseFragment {
    private static final String TAG = "FragmentLiveLiving: ";
    /**
     * Bound in initViewOnCreateView. After the first page loads, pull-down refresh is turned off,
     * so only load-more drives further requests.
     */
    @BindView(R.id.rv_live_living)
    PullLoadMoreRecyclerView mRecyclerView;
    /**
     * The host activity, cast in onAttach and set to null in onDetach. It receives the
     * PersonalInfo intents sent from visitInternet and the NewMessage intents sent from the MQTT
     * listener.
     */
    private CallbackValue callbackValue;
    /**
     * Room ids copied from LivingActivity's static fields each time the view is created.
     * visitInternet parses each non-empty one with Integer.parseInt, so these must hold digits.
     */
    private String mLiveId;
    /**
     * The default "1" is replaced in initViewOnCreateView. getLiveStatus turns it into true only
     * for "0", and that result picks the header kind on the first page.
     */
    private String mStatus = "1";
    private String mRecordId;
    private String mZbId;
    /**
     * Paging cursor sent as tliId. -1 means the first page. After each non-empty successful page
     * it holds the tliId of that page's last message, so the next request continues from there.
     */
    private int tlciId = -1;
    private int type = 0;//请求数据的类型； 0 刷新; 1 加载
    /**
     * True while a message request is in flight. onLoadMore checks it so two page requests never
     * overlap.
     */
    private boolean isShow = false;
    private int dataSize = 0;
    private boolean isStick = false;//判断是否加载"居中粘贴"的header
    private boolean isVisibleToUser;//判断该Fragment是否可见
    /**
     * The root view, cached across calls so it is inflated only once and the same object is
     * returned afterwards.
     */
    private View view;
    /**
     * Replaced, not extended, by each successful response, so after a load-more it holds only the
     * latest page. onLoadMore reads its size to decide whether another page exists.
     */
    private List<LiveShowMsgBean.InfoMsgsBean> mDataList = new ArrayList<>();
    /**
     * Created by the first HTTP page, or by the first MQTT message if no page has arrived yet.
     * Appends, inserts and deletes all go through this one instance.
     */
    private LiveshowLiveAdapter mAdapter = null;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // Inflated only on the first call; every later call reuses the same view object.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_live_living, null);
        }
        //缓存的view需要判断是否已经被加入到parent，
        //如果有就直接弹出会抛出异常
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call, so mRecyclerView points at the widget inside the reused
        // view.
        ButterKnife.bind(this, view);
        // The ids are read from LivingActivity's static fields here, so they must be set before
        // this fragment's view is created. Both visitInternet and the MQTT room filter depend on
        // them.
        mLiveId = LivingActivity.mLiveId;
        mStatus = LivingActivity.mStatus;
        mRecordId = LivingActivity.mRecordId;
        mZbId = LivingActivity.mZbId;
        return view;
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallbackValue. If it does not, this cast throws
        // ClassCastException as soon as the fragment attaches.
        callbackValue = (CallbackValue) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment no longer refers to the old activity.
        callbackValue = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener that dealMQTTSubscribe installed, so MQTT pushes no longer reach
        // this fragment's views once they are gone.
        MQTTConfig.setLivingListener(null);
    }

    /**
     * 向宿主Activity回传消息的回调接口
     */
    public interface CallbackValue {
        /**
         * The intent's "flag_call_back_flag" extra names the kind. "PersonalInfo" carries head,
         * name and attention, and "NewMessage" carries has_new_message set to true.
         */
        void sendMessagValue(Intent intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If tlciId is still -1, no page has loaded yet, so a loading dialog is shown. Otherwise
        // the cursor, type and list are reset so that the response takes the first-page branch and
        // rebuilds the adapter and header. For example, after two pages tlciId might be 57;
        // resuming sets it back to -1 and type back to 0.
        if (tlciId == -1) {
            ProgressDialogUtil.showProgressDialog(getActivity(), "加载中……");
        } else {
            tlciId = -1;
            type = 0;
            mDataList.clear();
        }
        visitInternet();
    }

    /**
     * 該fragment设置为可见的时候，会调用此方法 此方法在onResume方法之前调用
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for the MQTT listener, which sends the NewMessage callback only while this flag
        // is true.
        this.isVisibleToUser = isVisibleToUser;
        // When LivingActivity flags new messages, paging restarts from the first page. The
        // getActivity() check skips the request while detached, because visitInternet needs the
        // activity for its context and string resources.
        if (LivingActivity.hasNewMessage) {
            tlciId = -1;
            type = 0;
            mDataList.clear();
            if (getActivity() != null) {
                visitInternet();
            }
        }
    }


    /**
     * 网络请求
     */
    private void visitInternet() {
        // Marks a request as in flight. onError clears it, and so do both outcomes of onResponse.
        isShow = true;
        LogUtils.i("TAG", TAG + "加载http数据");
        HashMap<String, String> map = new HashMap<>();
        // Each id is sent only when it is non-empty, and it passes through Integer.parseInt first.
        // So "007" goes out as "7", and a non-numeric value throws NumberFormatException before
        // any request is made.
        if (!TextUtils.isEmpty(mLiveId)) {
            map.put("liveId", "" + Integer.parseInt(mLiveId));
        }
        if (!TextUtils.isEmpty(mRecordId)) {
            map.put("recordId", "" + Integer.parseInt(mRecordId));
        }
        if (!TextUtils.isEmpty(mZbId)) {
            map.put("zbId", "" + Integer.parseInt(mZbId));
        }
        // The paging cursor; "-1" asks for the first page.
        map.put("tliId", "" + tlciId);
        // Posts to the endpoint held in the textLiveMsg string resource and parses the reply into
        // LiveShowMsgBean. The listener below runs on the result.
        new BaseInternetRequestNew(getActivity(),
                new BaseInternetRequestNew.HttpUtilsListenerNew<LiveShowMsgBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isShow = false;
                    }

                    @Override
                    public void onResponse(LiveShowMsgBean bean, int i) {
                        // Only the success business code updates the list. Any other code clears
                        // isShow and shows the server's businessMessage as a toast.
                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                            List<LiveShowMsgBean.InfoMsgsBean> infoMsgs = bean.getInfoMsgs();
                            // This page's list replaces mDataList. The load-more branch below
                            // appends it to the existing adapter.
                            mDataList = infoMsgs;
                            String stickStr = bean.getTlRecommend();//粘贴的头部
                            // Author info goes to the host on every successful response, for the
                            // first page and for later pages alike.
                            Intent intent = new Intent();
                            intent.putExtra("flag_call_back_flag", "PersonalInfo");
                            intent.putExtra("head", bean.getPhoto());//头像
                            intent.putExtra("name", bean.getNickName());//昵称
                            intent.putExtra("attention", bean.getIsAttention());
                            callbackValue.sendMessagValue(intent);
                            // First-page branch, reached when nothing has loaded yet or after a
                            // reset in onResume or setUserVisibleHint.
                            if (type == 0 && tlciId == -1) {
                                if (!TextUtils.isEmpty(stickStr)) {
                                    isStick = true;
                                } else {
                                    isStick = false;
                                }
                                // When mStatus is "0", the adapter's sticky flag follows whether
                                // tlRecommend is non-empty. For any other status the flag is
                                // always true.
                                if (getLiveStatus(mStatus)) {
                                    mAdapter = new LiveshowLiveAdapter(getActivity(), mDataList, isStick);
                                } else {
                                    mAdapter = new LiveshowLiveAdapter(getActivity(), mDataList, true);
                                }
                                mRecyclerView.setLinearLayout();
                                mRecyclerView.setAdapter(mAdapter);
                                // Only pull-up load-more is used; pull-down refresh stays
                                // disabled.
                                mRecyclerView.setPullRefreshEnable(false);//禁止下拉刷新
                                // Posted so the scroll to the top runs after the RecyclerView has
                                // taken the new adapter.
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mAdapter != null) {
                                            mRecyclerView.getRecyclerView().smoothScrollToPosition(0);
                                        }
                                    }
                                });

                                // From here on, responses take the append branch until type is
                                // reset to 0 and tlciId to -1.
                                type = 1;
                                LogUtils.i("TAG", TAG + "------stickStr------"+stickStr+", mStatus="+mStatus+"----isStick="+isStick);
                                // Header choice: status "0" with a non-empty tlRecommend gets a
                                // LivingStictyHeader showing that text, and status "0" with an
                                // empty tlRecommend gets no header. Any other status gets a
                                // LivedHistoryHeader showing tlrTitle. In both header cases a
                                // HeaderAndFooterRecyclerViewAdapter wraps mAdapter and replaces
                                // the adapter set above.
                                if (getLiveStatus(mStatus)) {
                                    if (!TextUtils.isEmpty(stickStr)) {
                                        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
                                        mRecyclerView.setAdapter(adapter);
                                        View header = new LivingStictyHeader(getActivity());
                                        ((LivingStictyHeader) header).setText(stickStr);
                                        RecyclerViewUtils.setHeaderView(mRecyclerView.getRecyclerView(), header);
                                    }
                                } else {
                                    HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
                                    mRecyclerView.setAdapter(adapter);
                                    View header = new LivedHistoryHeader(getActivity());
                                    ((LivedHistoryHeader) header).setText(bean.getTlrTitle());
                                    RecyclerViewUtils.setHeaderView(mRecyclerView.getRecyclerView(), header);
                                }

                                // The click listener goes on mAdapter itself, not on the header
                                // wrapper, so it works whether or not a header was added.
                                mAdapter.setOnItemClickListener(
                                        new LiveshowLiveAdapter.MyItemClickListener() {
                                            @Override
                                            public void onItemClick(final View view, int positon, final LiveShowMsgBean.InfoMsgsBean infoMsgsBean, ImageView imageview) {
                                                LogUtils.i("TAG", TAG + "---onItemClick---positon=" + positon);
                                                // This local type is the message's tliType and
                                                // shadows the paging field of the same name.
                                                String type = infoMsgsBean.getTliType();
                                                String infoType = infoMsgsBean.getTliInfoType();
                                                String jumpId = infoMsgsBean.getFkJumpId();
                                                String jumpContext = infoMsgsBean.getTliContext();
                                                LogUtils.i("TAG", "--------跳链部分--------type=" + type);
                                                LogUtils.i("TAG", "--------跳链部分--------infoType=" + infoType);
                                                LogUtils.i("TAG", "--------跳链部分--------fkJumpId=" + jumpId);

                                                // tliType "0" treats tliContext as an image url and
                                                // opens it in ActivityPicturePreView. tliType "1"
                                                // routes by tliInfoType using fkJumpId. Any other
                                                // tliType does nothing on click.
                                                if ("0".equals(type)) {
                                                    Intent intent = new Intent(getActivity(), ActivityPicturePreView.class);
                                                    intent.putExtra("url", jumpContext);
                                                    startActivity(intent);
                                                } else if ("1".equals(type)) {
                                                    if (jumpId != null) {
                                                        // fkJumpId 格式：id[,标记1,标记2]
                                                        String[] jumpArray = jumpId.split(",");
                                                        // Example: "123,0,0" gives id1 "123", id2 "0" and
                                                        // id3 "0", while "123" gives id1 "123" with id2 and
                                                        // id3 left null.
                                                        String id1 = jumpArray[0];
                                                        String id2 = null;
                                                        String id3 = null;
                                                        if (jumpArray.length > 1) {
                                                            id2 = jumpArray[1];
                                                            id3 = jumpArray[2];
                                                        }
                                                        // Unmatched tliInfoType values fall through the
                                                        // switch and nothing opens.
                                                        switch (infoType) {
                                                            case "0":
                                                                Intent intent = new Intent(ContextUtil.getContext(), GoldPondDetailActivity.class);
                                                                LogUtils.i("TAG", "--------金股池--------jgcId=" + jumpArray[0]);
                                                                LogUtils.i("TAG", "--------金股池--------mZbId=" + mZbId);
                                                                // Both id1 and mZbId go through Integer.parseInt, so
                                                                // both must be numeric here.
                                                                intent.putExtra("jgcId", Integer.parseInt(id1));
                                                                intent.putExtra("id", Integer.parseInt(mZbId));
                                                                startActivity(intent);
                                                                getActivity().overridePendingTransition(0, 0);
                                                                break;
                                                            case "1":
                                                                // Example: "123,0,0" opens ActivityNiurenVideo and
                                                                // "123,1,0" opens ActivityNiurenSound. "123" alone,
                                                                // or any id3 other than "0", opens
                                                                // ActivityNiurenOnce. Each receives id1 as nc_id.
                                                                if ("0".equals(id3)) {
                                                                    if ("0".equals(id2)) {
                                                                        Intent intent2 = new Intent(getActivity(), ActivityNiurenVideo.class);
                                                                        intent2.putExtra("nc_id", id1);
                                                                        getActivity().startActivity(intent2);
                                                                    } else {
                                                                        Intent intent2 = new Intent(getActivity(), ActivityNiurenSound.class);
                                                                        intent2.putExtra("nc_id", id1);
                                                                        getActivity().startActivity(intent2);
                                                                    }
                                                                } else {
                                                                    Intent intent2 = new Intent(getActivity(), ActivityNiurenOnce.class);
                                                                    intent2.putExtra("nc_id", id1);
                                                                    getActivity().startActivity(intent2);
                                                                }
                                                                break;
                                                            case "7":
                                                                // A value that does not start with "http" gets the
                                                                // https scheme prefixed, so a bare host and path
                                                                // still parses as a web Uri for ACTION_VIEW. Values
                                                                // already starting with http or https pass
                                                                // unchanged.
                                                                if (!id1.startsWith("http")) {
                                                                    id1 = "https://" + id1;
                                                                }
                                                                Uri uri = Uri.parse(id1);
                                                                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                                                                startActivity(intent2);
                                                                break;
                                                            case "2":
                                                                Intent intent5 = new Intent(getActivity(), BullViewPointActivity.class);
                                                                intent5.putExtra("type", "视点详情");
                                                                // The id is parsed as an int, so a non-numeric
                                                                // fkJumpId throws here.
                                                                intent5.putExtra("newsinfoId", Integer.parseInt(jumpArray[0]));
                                                                startActivity(intent5);
                                                                break;
                                                            case "6":
                                                                Intent intent6 = new Intent(getActivity(), ActivityShipinWeb.class);
                                                                // The first part of fkJumpId is passed as a page url
                                                                // to the web activity without the https prefixing
                                                                // used for case "7".
                                                                intent6.putExtra("url", jumpArray[0]);
                                                                startActivity(intent6);
                                                                getActivity().overridePendingTransition(0, 0);
                                                                break;
                                                            case "3":
                                                                Intent intent4 = new Intent(getActivity(), ActivityZhimaContent.class);
                                                                intent4.putExtra("id", id1);
                                                                startActivity(intent4);
                                                                break;
                                                            case "4":
                                                                Intent intent3;
                                                                // An id3 of "1" wins and opens a landscape room with
                                                                // lvr_type "1". Otherwise an id2 of "0" opens a
                                                                // landscape room with lvr_type "0", and everything
                                                                // else opens a portrait room with lvr_type "0".
                                                                // Example: "55,0,1" gives landscape type 1, "55,0,0"
                                                                // landscape type 0, and "55,1,0" portrait.
                                                                if ("1".equals(id3)) {
                                                                    intent3 = new Intent(getActivity(), LandscapeLiveActivity.class);
                                                                    intent3.putExtra("lvr_id", id1);
                                                                    intent3.putExtra("lvr_type", "1");
                                                                } else if ("0".equals(id2)) {
                                                                    intent3 = new Intent(getActivity(), LandscapeLiveActivity.class);
                                                                    intent3.putExtra("lvr_id", id1);
                                                                    intent3.putExtra("lvr_type", "0");
                                                                } else {
                                                                    intent3 = new Intent(getActivity(), PortraitLiveActivity.class);
                                                                    intent3.putExtra("lvr_id", id1);
                                                                    intent3.putExtra("lvr_type", "0");
                                                                }
                                                                startActivity(intent3);
                                                                getActivity().overridePendingTransition(0, 0);
                                                                break;
                                                            case "5":
                                                                // All three parts are passed; id2 and id3 are null
                                                                // when fkJumpId has no comma.
                                                                HomeChannelJumpUtils.jumpToShopDetail(getActivity(), id1, id2, id3);
                                                                break;
                                                            case "1031":
                                                                // Unlike the other cases, the whole unsplit fkJumpId
                                                                // is passed.
                                                                JumpToActivityUtil.jumpToAnalystDetailActivity(getActivity(), jumpId);
                                                                break;
                                                        }
                                                    }
                                                }
                                            }
                                        });
                            } else {
                                // Load-more branch. The last visible position is captured before
                                // appending, so the view can jump to the first newly added row.
                                int lastPosition = mRecyclerView.getLinearLayoutManager().findLastVisibleItemPosition();
                                mAdapter.addDatas(mDataList);
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter.notifyDataSetChanged();
                                        mRecyclerView.getRecyclerView().smoothScrollToPosition(0);
                                        // For example, if row 9 was the last visible before the
                                        // append, the list is moved to row 10.
                                        // setPullLoadMoreCompleted then ends the loading
                                        // indicator.
                                        mRecyclerView.getRecyclerView().scrollToPosition(lastPosition + 1);
                                        mRecyclerView.setPullLoadMoreCompleted();
                                    }
                                });
                            }
                            // The cursor advances to the last message's tliId; mDataList is the
                            // same list as infoMsgs here. For example, a page ending with tliId 57
                            // makes the next request send tliId "57". An empty page leaves the
                            // cursor unchanged.
                            if (infoMsgs.size() > 0) {
                                tlciId = bean.getInfoMsgs().get(mDataList.size() - 1).getTliId();
                            }
                            isShow = false;
                        } else {
                            isShow = false;
                            ToastUtils.toastMessage(bean.businessMessage);
                        }
                    }

                    @Override
                    public boolean dealErrorCode(String code, String message) {
                        return false;
                    }
                }).postSign(getActivity().getResources().getString(R.string.textLiveMsg), true, map, LiveShowMsgBean.class);
    }

    /**
     * Returns true only for "0"; "1", null and every other value give false.
     */
    private boolean getLiveStatus(String liveStatus) {
        if ("0".equals(liveStatus)) {
            return true;
        } else if ("1".equals(liveStatus)) {
            return false;
        }
        return false;
    }

    /**
     * 处理MQTT 订阅的消息
     */
    public void dealMQTTSubscribe() {
        // Each push runs this listener. It stays installed until onDestroyView passes null to
        // MQTTConfig.
        MQTTConfig.setLivingListener(new MQTTConfig.LivingListener() {
            @Override
            public void livingResult(String result) {
                LogUtils.i("TAG", TAG + "----------livingResult----------" + result);
                Gson gson = new Gson();
                // The JSON payload is parsed with Gson, and pushes for other rooms are dropped by
                // the liveId check below.
                LiveShowMQTTBean bean = gson.fromJson(result, LiveShowMQTTBean.class);
                int id = bean.getId();
                int liveId = bean.getLiveId();
                LogUtils.i("TAG", TAG + " mLiveId=" + mLiveId);
                LogUtils.i("TAG", TAG + " liveId=" + liveId);
                // The comparison is done on text, with the pushed int turned into a string. So
                // mLiveId "12" matches liveId 12, but "012" would not.
                if (mLiveId.equals("" + liveId)) {
                    String type = bean.getType();

                    // Type "2" posts liveId and the pushed timestamp to the
                    // textLiveRealCountTiming endpoint. Success only logs, and a failing business
                    // code shows a toast. Type "2" matches neither branch below, so the list is
                    // untouched.
                    if ("2".equals(type)) {

                        String timestamp = bean.getTimeStamp();
                        LogUtils.i("TAG", TAG + " ---------textLiveRealCountTiming---------" + "timestamp= " + timestamp);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("liveId", "" + liveId);
                        map.put("timestamp", timestamp);


                        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(BaseInfoOfResult bean, int id) {
                                if (bean != null) {
                                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                                        LogUtils.i("TAG", TAG + "-------获取直播秀直播间真实观看人数---------");
                                    } else {
                                        ToastUtils.toastMessage(bean.businessMessage);
                                    }
                                }

                            }


                            @Override
                            public boolean dealErrorCode(String code, String message) {
                                return false;
                            }
                        }).postSignAddTimeStamp(getResources().getString(R.string.textLiveRealCountTiming), true, map, timestamp, null, BaseInfoOfResult.class);


                    }

                    String textType = bean.getTextType();
                    final String text = bean.getText();
                    // Type "1" changes nothing here. It only tells the host about a new message,
                    // and only while this fragment is visible.
                    if ("1".equals(type) && isVisibleToUser) {
                        Intent intent = new Intent();
                        intent.putExtra("flag_call_back_flag", "NewMessage");
                        intent.putExtra("has_new_message", true);
                        callbackValue.sendMessagValue(intent);
                    } else if ("0".equals(type)) {
                        // Type "0" builds one list item from the push, with isClick fixed at 1 and
                        // tliClick at 0, and the push id as tliId so a later delete can find it.
                        LiveShowMsgBean.InfoMsgsBean infoMsgsBean = new LiveShowMsgBean.InfoMsgsBean();
                        infoMsgsBean.setFkJumpId(bean.getTargetId());
                        infoMsgsBean.setTime(bean.getSendTime());
                        infoMsgsBean.setIsClick(1);
                        infoMsgsBean.setTliClick(0);
                        infoMsgsBean.setTliId(id);

                        String tliInfoType = bean.getInfoType();
                        infoMsgsBean.setTliType(tliInfoType);

                        String infoType = bean.getJumpType();
                        // jumpType is copied only when the pushed infoType is "1". That matches
                        // the click handler, which reads tliInfoType only for tliType "1".
                        if ("1".equals(tliInfoType)) {
                            infoMsgsBean.setTliInfoType(infoType);
                        }

                        LogUtils.i("TAG", "----------------跳链infoType=" + infoMsgsBean.getTliInfoType());
                        infoMsgsBean.setTliContextType(textType);
                        infoMsgsBean.setTliContext(text);
                        // If no page has arrived yet, an adapter without a sticky header is
                        // created around mDataList, so the push can still be shown.
                        if (mAdapter == null) {
                            mAdapter = new LiveshowLiveAdapter(getActivity(), mDataList, false);
                            mRecyclerView.setLinearLayout();
                            mRecyclerView.setAdapter(mAdapter);
                        }
                        LogUtils.i("TAG", "mAdapter=" + mAdapter);
                        // A tliType of "2" removes the existing item carrying this id instead of
                        // inserting a new one.
                        if ("2".equals(tliInfoType)) {
                            mAdapter.deleteNewDatas(id);
                        } else {
                            mAdapter.addNewDatas(infoMsgsBean);
                        }

                        LogUtils.i("TAG", "收到来自mqtt的消息");
                        // Positions are read before the delayed refresh. Example: first visible 20
                        // and last visible 28 give visibleCount 8. With 30 items afterwards, 30 -
                        // 28 = 2 is less than 8, so a smooth scroll to the end is requested before
                        // the one to the top.
                        final int lastPosition = mRecyclerView.getLinearLayoutManager().findLastVisibleItemPosition();
                        int visibleCount = lastPosition - mRecyclerView.getLinearLayoutManager().findFirstVisibleItemPosition();
                        // Refresh and scrolling run 200 ms after the adapter change.
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                                if (mAdapter.getItemCount() - lastPosition < visibleCount) {
                                    mRecyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount());
                                }
                                mRecyclerView.getRecyclerView().smoothScrollToPosition(0);
                            }
                        }, 200);

                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // onRefresh is left empty because pull-down refresh is disabled after the first page.
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                LogUtils.i("TAG", "--------------isShow-------------------" + isShow);
                LogUtils.i("TAG", "--------------tlciId-------------------" + tlciId);
                LogUtils.i("TAG", "--------------datSize-------------------" + dataSize);
                // While a request is in flight, no new one starts; the loading indicator is simply
                // stopped after 200 ms.
                if (isShow) {
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.setPullLoadMoreCompleted();
                        }
                    }, 200);
                } else {
                    // Marks the next response as an append, so it takes the load-more branch.
                    type = 1;
                    // mDataList holds only the latest page, so fewer than 10 items there is taken
                    // as the final page. A "no more data" toast is shown instead of a request.
                    if (mDataList.size() < 10) {
                        Toast.makeText(ContextUtil.getContext(), "没有数据了", Toast.LENGTH_SHORT).show();
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.setPullLoadMoreCompleted();
                            }
                        }, 200);
                    } else {
                        visitInternet();
                    }
                }
            }
        });
        // Installs the MQTT listener; onDestroyView removes it again.
        dealMQTTSubscribe();
    }
}
