package com.rentetia.douniu.utils;

import android.content.ContentValues;

import com.rentetia.douniu.bean.ChannelItem;

import java.util.List;
import java.util.Map;

/**
 * Cache operations for channel items. Queries take a where clause with separate argument values.
 */
public interface ChannelDaoInface {
    /**
     * 添加频道
     *
     * @param paramChannelInfo 频道信息
     */
    boolean addCache(ChannelItem paramChannelInfo);

    /**
     * 检索数据库
     *
     * @param paramWhereCaluse 检索语句
     * @param paramArgs        参数列表
     */
    List<Map<String, String>> listCache(String paramWhereCaluse,
                                        String[] paramArgs);

    /**
     * 删除缓存
     *
     * @param paramWhereClause 参数语句
     * @param paramArgs        参数列表
     */
    boolean deleteCache(String paramWhereClause, String[] paramArgs);


    /**
     * Applies the given values to the rows matched by the where clause and its arguments.
     */
    boolean updateCache(ContentValues localChannelManage, String paramWhereClause, String[] paramArgs);


    void clearFeedTable();

    /**
     * Returns a single row as a column-to-value map.
     */
    Map<String, String> viewCache(String paramWhereCaluse, String[] paramArgs);

}
