package com.rentetia.douniu.bean.livingshow;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * Reply to a like on a live-show message: the code, its message and the new like count.
 */
public class ClickBean extends BaseInfoOfResult {

    private String code;
    private String message;
    private int click;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getClick() {
        return click;
    }
}
