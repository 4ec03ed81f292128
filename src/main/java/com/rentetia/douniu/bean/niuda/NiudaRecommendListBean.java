/*
 * Holds a recommendation list of titled entries with ids, plus an icon image and hint text.
 */
package com.rentetia.douniu.bean.niuda;

import java.util.List;

public class NiudaRecommendListBean extends NiudaBaseBean {

    public List<NiuDaRecommend> niuDaRecommendList;
    public String iconImg;

    public String hint; // 提示类容

    public class NiuDaRecommend {
        public String nrId;
        public String title;
    }
}
