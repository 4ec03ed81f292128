/*
 * Shows a report screen with two tappable views. Tapping the ll_others row shows a confirmation
 * toast and closes the screen, while tapping the cancel text only closes it.
 */
package com.rentetia.douniu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rentetia.douniu.R;
import com.rentetia.util.ToastUtils;

public class ComplaintActivity  extends AppCompatActivity implements View.OnClickListener{

    LinearLayout llOthers;
    TextView tvCancel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);

        llOthers = findViewById(R.id.ll_others);
        tvCancel = findViewById(R.id.tv_cancel);

        // Both views share this activity as their click listener, so onClick tells them apart by
        // view id.
        llOthers.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_others:
                // Only the ll_others row shows the toast before closing. Any other id falls
                // through the switch and does nothing.
                ToastUtils.toastMessage("您的举报提交成功");
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
