package com.rentetia.douniu.activity.customermanager.indexlib.suspension;

/**
 * function：是否显示悬停栏的接口
 */
public interface ISuspensionInterface {
    /**
     * 通过自定义条件 判断 悬停栏是否显示
     */
    boolean isShowSuspension();

    /**
     * 获取 悬停栏 显示的内容
     */
    String getSuspensionTag();
}
