/*
 * Pairs one item's zi_id, zi_title and zi_tjgps with its gupiao_list of XuanguGupiaoDetail rows.
 */
package com.rentetia.douniu.bean.xuangu;

import java.util.List;

public class XuanguItemDetail {

    public String zi_id;
    public String zi_tjgps;
    public String zi_title;
    public List<XuanguGupiaoDetail> gupiao_list;
}
