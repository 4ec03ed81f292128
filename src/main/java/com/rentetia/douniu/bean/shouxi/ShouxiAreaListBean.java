/*
 * List of areas, each AreaArr being a title with a type string. The sample repeats type 9, so
 * entries are not unique by type. Both levels are Serializable, and because AreaArr is an inner
 * class, its serialized form includes the enclosing list bean.
 */
package com.rentetia.douniu.bean.shouxi;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.io.Serializable;
import java.util.List;

public class ShouxiAreaListBean extends BaseInfoOfResult implements Serializable {

    /**
     * arrList : [{"title":"1111111","type":"1"},{"title":"2222222","type":"2"},{"title":"3333333","type":"3"},{"title":"4444444","type":"4"},{"title":"5555555","type":"5"},{"title":"66666666","type":"6"},{"title":"77777777","type":"7"},{"title":"88888888","type":"8"},{"title":"9999999","type":"9"},{"title":"9999999","type":"9"},{"title":"9999999","type":"9"},{"title":"9999999","type":"9"}]
     */

    public List<AreaArr> arrList;

    public class  AreaArr implements Serializable {
        /**
         * title : 1111111
         * type : 1
         */

        public String title;
        public String type;
    }
}
