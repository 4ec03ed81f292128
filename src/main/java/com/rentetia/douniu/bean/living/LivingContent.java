/*
 * Holds header Strings plus two lists, one of LivingContentDetail and one of LivingInteract; total
 * is text, not a number.
 */
package com.rentetia.douniu.bean.living;

import java.util.List;

public class LivingContent {

    public String zb_name;
    public String status;
    public String zt_name;
    public String zt_id;
    public String is_earliest;
    public String total;
    public List<LivingContentDetail> context_list;
    public List<LivingInteract> pl_list;
}
