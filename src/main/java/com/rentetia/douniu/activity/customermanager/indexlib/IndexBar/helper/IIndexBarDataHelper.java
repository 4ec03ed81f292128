/*
 * Declares the steps that prepare BaseIndexPinyinBean lists for an index bar: converting to
 * pinyin, filling index tags, sorting, and collecting sorted index entries into indexDatas. Each
 * step returns the helper, so the calls can be chained.
 */
package com.rentetia.douniu.activity.customermanager.indexlib.IndexBar.helper;

import com.rentetia.douniu.activity.customermanager.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {

    //填充字母索引
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas);

    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);

    //转成拼音
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> sourceDatas);

    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas);

}
