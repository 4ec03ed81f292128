/*
 * Reply bean that adds the headline detail parts to whatever BaseInfoOfResult holds; its fields
 * are public and are filled in by the parser.
 */
package com.rentetia.douniu.bean.headline;

import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.bean.DaShangInformationResult;
import com.rentetia.douniu.bean.NewsInfomationResult;

import java.util.ArrayList;

/**
 * 头条详情：文章、打赏情况、当前用户是否点赞和评论列表
 */
public class HeadLineDetailBean extends BaseInfoOfResult {
    public NewsInfomationResult info;
    public DaShangInformationResult dashang;
    /**
     * "1" 已点赞
     */
    public String isZan;
    /**
     * This count arrives as its own text value in the reply, and nothing here ties it to the size
     * of commentList.
     */
    public String commentCount;
    public ArrayList<HeadLineCommentBean> commentList;
}
