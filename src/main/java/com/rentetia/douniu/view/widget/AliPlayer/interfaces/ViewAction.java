package com.rentetia.douniu.view.widget.AliPlayer.interfaces;

/**
 * 播放器上层控件 (标题栏, 控制栏) 的显示与隐藏.
 */
public interface ViewAction {

    /**
     * Normal: 无操作时自动隐藏; End: 播放结束后隐藏, 之后不再显示.
     */
    enum HideType {
        Normal,
        End
    }

    void reset();

    void show();

    void hide(HideType hideType);

    void setScreenModeStatus(AliyunScreenMode mode);
}
