/*
 * Describes the home-page popup on top of BaseInfoOfResult: whether it is special and whether it
 * opens, its id, creator and advisor, text, banner image, title, date, display target, type,
 * review status and other settings, mostly as Strings.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * @ Description:首页弹窗背景数据
 */

public class HomeDialogInfoBean extends BaseInfoOfResult {

    /**
     * smIsAuto-是否特殊弹窗(1:特殊；0:不是特殊;其它不传)
     */
    public String smIsAuto;
    /**
     * clickStatus-是否弹出(1:是；0否)
     */
    public String clickStatus;

    /**
     * smId-弹窗的id
     */
    public String smId;
    /**
     * smUbId-弹窗的客户创建id
     */
    public String smUbId;
    /**
     * sxUbId-投顾客户id
     */
    public String sxUbId;
    /**
     * sxName-投顾名字
     */
    public String sxName;
    /**
     * smContext-描述
     */
    public String smContext;
    /**
     * smImg-banner图
     */
    public String smImg;
    /**
     * smTitle-标题
     */
    public String smTitle;
    /**
     * smDate-时间
     */
    public String smDate;
    /**
     * smDisplayType-显示状态(1:pc;2:app)
     */
    public String smDisplayType;
    /**
     * smType-统计模块类型
     */
    public String smType;
    /**
     * smStatus-审核状态
     */
    public String smStatus;
    /**
     * smAliasId-机器人
     */
    public String smAliasId;
    /**
     * smLossCode-评论测试码
     */
    public String smLossCode;
    /**
     * smJgcType-操作策略
     */
    public String smJgcType;
    /**
     * smStockCode-股票代码
     */
    public String smStockCode;
    public String smShowInfo;

    /**
     * A boolean that reads false unless set, kept apart from the text flag clickStatus.
     */
    public boolean isShow;

    /**
     * Distinct from smId; neither is derived from the other.
     */
    public String id;

}
