/*
 * Shows the image named by the "url" extra in a zoomable PhotoView under a fixed title, with the
 * header's edit icon hidden; tapping the back icon or the image closes the screen.
 */
package com.rentetia.douniu.activity.liveshow;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;

/**
 * 图片预览：显示 "url" 传入的图片，可缩放；点返回或点图片关闭。
 */
public class ActivityPicturePreView extends BaseActivity {

    ImageView back;
    ImageView edit;
    TextView title;
    PhotoView mPhotoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        title.setText("图片预览");
        // INVISIBLE keeps the icon's space in the header, so the title does not shift.
        edit.setVisibility(View.INVISIBLE);
        String url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).into(mPhotoView);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        back.setOnClickListener(close);
        // One listener serves both views, so a tap on the picture closes the screen just like the
        // back icon.
        mPhotoView.setOnClickListener(close);
    }
}
