/*
 * Shows a tip screen whose close text ends the activity with result code CLOSE_GOLD_POOL and a
 * scale-out exit animation.
 */
package com.rentetia.douniu.activity.goldpool;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.rentetia.douniu.R;

public class GoldPoolOpertorTipActivity extends AppCompatActivity {
    /**
     * Set as the result code on close, so whoever receives this screen's result sees 199.
     */
    public static final int CLOSE_GOLD_POOL = 199;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_pool_opertor_tip);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(CLOSE_GOLD_POOL);
                finish();
                // Called right after finish so the exit plays scale_out; 0 means the screen
                // underneath gets no enter animation.
                overridePendingTransition(0, R.anim.scale_out);
            }
        });
    }
}
