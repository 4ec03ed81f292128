/*
 * Declares the single call that hands a BaseAliPlayerView.Theme to a themable player control.
 */
package com.rentetia.douniu.view.widget.AliPlayer.interfaces;

import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;

/**
 * 播放器中可换主题的控件.
 */
public interface ITheme {
    void setTheme(BaseAliPlayerView.Theme theme);
}
