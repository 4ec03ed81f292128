package com.rentetia.douniu.bean.feedback;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public   class  FeedBackTypeBean extends BaseInfoOfResult {
    /**
     * success : true
     * errorMessage : null
     * businessCode : null
     * businessMessage : null
     * voList : [null]
     * voListDTO : {"key":"string","value":"string"}
     * list : []
     */

    public boolean success;
    public String errorMessage;
    public List<VoListDTO> voList;
    /**
     * Elements of list are typed only as Object, and nothing but null can be added to it.
     */
    public List<?> list;

    public static class VoListDTO {

            /**
             * key : string
             * value : string
             */
            public String key;
            public String value;
            /**
             * isChecked is not one of the documented keys. It defaults to false.
             */
            public boolean isChecked;


    }
}
