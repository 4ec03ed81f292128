/*
 * Lists the audio entries of the current course. On each resume it takes the course detail shared
 * by ActivityNiurenOnce. When the detail's content list is non-empty, it hides the empty
 * placeholder and shows a vertical RecyclerView driven by OnceSoundAdapter. With no detail or an
 * empty list, the views stay as the layout inflates them.
 */
package com.rentetia.douniu.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenOnce;
import com.rentetia.douniu.adapter.recycleView.niurenke.OnceSoundAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.niurenke.CourseVideoInfo;

public class FragmentNiurenSoundContent extends BaseFragment {
    private View view;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;


    private CourseVideoInfo result;       //请求详情返回的数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with the video tab; binding after inflating lets recycleview and
        // llEmpty resolve to its views.
        view = inflater.inflate(R.layout.fragment_niuren_content, null, false);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {// 如果布局已经添加了父控件就移除此控件
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initDataOnResume() {
        result = ActivityNiurenOnce.getDada();  //获取视频课程的内容
        // A null detail shows nothing yet, and the check keeps contentList from being read on
        // null.
        if (result != null) {
            if (result.contentList.size() > 0) {                                  //判断目录大小 > 0显示出目录视图
                llEmpty.setVisibility(View.GONE);            //隐藏空数据
                recycleview.setVisibility(View.VISIBLE);
                OnceSoundAdapter adapter = new OnceSoundAdapter(getActivity(), result);
                recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recycleview.setAdapter(adapter);
            }
        }

    }
}
