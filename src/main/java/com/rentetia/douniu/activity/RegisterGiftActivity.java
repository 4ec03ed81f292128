/*
 * Full-screen two-step gift screen. The first tap on the button swaps both images to the second
 * pair. The second tap stores "00" under "register_gift" in preferences, opens HomeActivity and
 * closes this screen.
 */
package com.rentetia.douniu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.rentetia.douniu.R;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.util.SpTools;

public class RegisterGiftActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivBtn;
    ImageView ivVBg;
    /**
     * 0 while the first image pair is shown, 1 after the first button tap. It never goes back to
     * 0.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_register_gift);

        ivVBg = (ImageView) findViewById(R.id.bg);
        ivBtn = (ImageView) findViewById(R.id.btn);

        ivBtn.setOnClickListener(this);
        ivVBg.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the button advances. The background image also sends its taps here, but they match
        // no branch.
        if (v.getId() == R.id.btn){
            if (page == 0){
                ivBtn.setBackground(getResources().getDrawable(R.drawable.register_gift_btn2));
                ivVBg.setBackground(getResources().getDrawable(R.drawable.register_gift2));
                page = 1;
            }else{
                // The value is written before leaving. finish takes this screen off the back
                // stack, so Back from HomeActivity does not return here.
                SpTools.setString(ContextUtil.getContext(), "register_gift", "00");
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        }
    }
}
