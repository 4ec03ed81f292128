/*
 * Holds only dyCount, a count kept as a String.
 */
package com.rentetia.douniu.bean.shouxi;

import com.rentetia.bean.base.BaseInfoOfResult;

public class UserSXSubBean extends BaseInfoOfResult {

    /**
     * dyCount : 2
     */

    public String dyCount;
}
