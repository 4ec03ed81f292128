/*
 * Lets the user search their IM friends by nickname. onCreate wires the click handlers and starts
 * loading the friend list into beanList. It also installs a text watcher that, on every edit,
 * filters beanList into showList and passes the matches and search text to the adapter. Back and
 * cancel both close the screen. The clear icon empties the field, which the watcher handles as a
 * cleared search.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.SearchContactAdaper;
import com.rentetia.douniu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ClientSearchActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ClientSearchActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_et_clear)
    ImageView ivClear;

    @BindView(R.id.tv_contact)
    TextView tvContact;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.tv_no_contact)
    TextView tvNoContact;
    /**
     * Every friend's profile from the friend list load; the source the search filters.
     */
    List<TIMUserProfile> beanList = new ArrayList<>();
    SearchContactAdaper searchContactAdaper = null ;
    /**
     * Current matches. This one list object is cleared on each edit and handed to the adapter
     * again.
     */
    List<TIMUserProfile> showList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_search);
        tvTitle.setText("搜索");
        tvCancel.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-sensitive substring test on the nickname, and profiles with
                // an empty or null nickname never match. For example, "an" matches "Dan" but not
                // "DAN". An empty search matches every named friend.
                showList.clear();
                String search = s.toString();
                LogUtils.e("TAG", "ClientSearchActivity-----------搜索数据----------" + search);
                for (int i = 0; i < beanList.size(); i++) {
                    TIMUserProfile userProfile = beanList.get(i);
                    String userName = userProfile.getNickName();
                    if (!TextUtils.isEmpty(userName)) {
                        if (userName.contains(search)) {
                            showList.add(userProfile);
                        }
                    }
                }

                if (showList != null && showList.size() > 0) {
                    for (int i = 0; i < showList.size(); i++) {
                        LogUtils.e("TAG", "ClientSearchActivity-----------搜索显示数据---------" + showList.get(i).getNickName());
                    }
                    // Any match shows the header and the list and hides the no-results text.
                    tvContact.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    searchContactAdaper.showData(showList, search);
                    tvNoContact.setVisibility(View.GONE);
                } else {
                    tvContact.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    tvNoContact.setVisibility(View.VISIBLE);
                    tvNoContact.setText("暂无符合要求数据");
                }

                // Runs after the matching, so an emptied field always ends with the list hidden
                // and a blank message, overriding the match-all result above.
                if (TextUtils.isEmpty(search)) { //清空时
                    tvContact.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    tvNoContact.setVisibility(View.VISIBLE);
                    tvNoContact.setText("");
                }

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //获取好友列表中的用户资料
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("TAG", "ClientSearchActivity------getFriendList failed: " + i + ", " + s);
                Toast.makeText(ClientSearchActivity.this, "好友列表加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                // Profiles are appended to beanList, never replaced.
                for (int i = 0; i < timFriends.size(); i++) {
                    TIMFriend timFriend = timFriends.get(i);
                    TIMUserProfile timUserProfile = timFriend.getTimUserProfile();
                    LogUtils.e("TAG", "ClientSearchActivity------" + timUserProfile.getNickName() + ", " + timUserProfile.getFaceUrl());
                    beanList.add(timUserProfile);
                }

                // With no friends, only the no-results text is shown, with whatever text the
                // layout gives it.
                if (beanList == null || beanList.size() ==0){
                    tvContact.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    tvNoContact.setVisibility(View.VISIBLE);
                }else {
                    // The net effect is that all three views stay hidden until the first edit.
                    tvContact.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    tvNoContact.setVisibility(View.GONE);
                    tvContact.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    tvNoContact.setVisibility(View.GONE);

                    //设置搜索列表适配器
                    searchContactAdaper = new SearchContactAdaper(ClientSearchActivity.this, beanList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ClientSearchActivity.this, LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(searchContactAdaper);
                }
            }
        });

        ivBack.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_search:
                finish();
                break;
            case R.id.iv_et_clear:
                // Setting an empty text fires onTextChanged with an empty string, which resets the
                // views as for a cleared search.
                etSearch.setText("");
                break;
        }
    }

}
