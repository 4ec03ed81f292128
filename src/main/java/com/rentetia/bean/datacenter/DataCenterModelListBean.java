/*
 * Result holder with a code, a message and a list of models. Each model carries a name, substring,
 * type and icon path.
 */
package com.rentetia.bean.datacenter;

import java.util.List;

public class DataCenterModelListBean {
    public String businessCode;
    public String businessMessage;
    public List<ModelListBean> modelList;


    public static class ModelListBean {
        public String sdcmName;
        public String subStr;
        public String sdcmType;
        public String sdcmIconPath;

    }
}
