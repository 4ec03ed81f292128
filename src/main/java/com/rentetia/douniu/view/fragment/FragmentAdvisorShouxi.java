/*
 * Supplies list type "1" to the inherited userSubList request, so paging, refresh and item clicks
 * all come from FragmentMyselfAttentionAdvisor.
 */
package com.rentetia.douniu.view.fragment;

/**
 * 首席投顾工作室列表（userSubList type 1）；列表、分页和点击进入工作室与“我的关注”相同
 */
public class FragmentAdvisorShouxi extends FragmentMyselfAttentionAdvisor {

    @Override
    protected String getListType() {
        return "1";
    }
}
