package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * One page of the analyst list with the analyst types and labels it can be filtered by.
 */
public class YouAskMeAnswerBean extends BaseInfoOfResult {

    public List<ModelListBean> modelList;
    public List<TypeListBean> typeList;
    public List<LabelListBean> labelList;

    public static class ModelListBean {
        public String usUbId;
        public String usRealname;
        public String usAdvisorCode;
        public String usGoodAt;
        public String udPhotoFileNew;
        public String usLabel;
        public String udType;
        public String grade;
    }

    public static class TypeListBean {
        public String typeName;
        public String typeCode;
    }

    public static class LabelListBean {
        public String labalname;
        public String labalcode;
    }
}
