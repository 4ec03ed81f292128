/*
 * Reuses OnceSoundAdapter's catalogue list and play rule, but starts ActivityOnceVideo and labels
 * free episodes "试看".
 */
package com.rentetia.douniu.adapter.recycleView.niurenke;

import android.app.Activity;

import com.rentetia.douniu.activity.niurenke.ActivityOnceVideo;
import com.rentetia.douniu.bean.niurenke.CourseVideoInfo;

/**
 * 课程目录 (视频课): 与 OnceSoundAdapter 相同的列表, 免费的标试看, 打开视频播放页.
 */
public class OnceVideoAdapter extends OnceSoundAdapter {

    public OnceVideoAdapter(Activity activity, CourseVideoInfo info) {
        super(activity, info, ActivityOnceVideo.class, "试看");
    }
}
