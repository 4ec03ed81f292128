package com.rentetia.douniu.activity.stock;

import android.os.Bundle;
import android.view.View;

import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;

/**
 * 行情设置, opened from the settings button of the market page. Its bar's back text
 * (tv_base_backto) is bound to onViewClicked by ChannelActivity_ViewBinding.
 */
public class ChannelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_base_backto) {
            finish();
        }
    }
}
