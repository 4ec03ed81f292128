package com.rentetia.douniu.moudle.askanswer.analyst;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.moudle.askanswer.analyst.askanswer.VoiceIngOrderFragment;
import com.rentetia.douniu.moudle.askanswer.analyst.grab.EndOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 百问百答 for an analyst: the order hall. OrderFragment shows the voice orders in progress and
 * the ended orders on two tabs; those lists take the activity through getParentFragment(), so
 * they live inside OrderFragment, not directly in the activity. The title bar's right button
 * opens the appointment schedule.
 */
public class AnalystHomeActivity extends BaseActivity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_confirm)
    TextView tvBaseConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyst_order_home);
        tvBaseTitle.setText("百问百答");
        tvBaseConfirm.setText("预约时间表");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new OrderFragment())
                    .commit();
        }
    }

    @OnClick({R.id.iv_base_back, R.id.tv_base_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.tv_base_confirm:
                startActivity(new Intent(this, AppointTimeTableActivity.class));
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * The two order lists, as child fragments under a tab bar.
     */
    public static class OrderFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_analyst_order, container, false);
            TabLayout tabLayout = root.findViewById(R.id.tab_layout);
            ViewPager viewPager = root.findViewById(R.id.view_pager);
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new VoiceIngOrderFragment());
            fragments.add(new EndOrderFragment());
            viewPager.setAdapter(new BarItemAdapter(getChildFragmentManager(), fragments, Arrays.asList("进行中", "已结束")));
            tabLayout.setupWithViewPager(viewPager);
            return root;
        }
    }
}
