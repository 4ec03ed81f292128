package com.rentetia.douniu.bean.goldpool;

public class JgcDialogBean {
  public String code;
  public String message;
  public JgcDialogData data;
  public class JgcDialogData{
      public String businessCode;
      public String businessMessage;
      public String title;
      public String recommendedCopy;//推荐语
      public String text;//内容
      /**
       * type is a String, so compare it against "1" and "2" as text.
       */
      public String type;// 类型：1、直接包含表单  2、点击按钮进入H5展示表单
      public String getInto;//type=2时候的按钮内容
      public String imgUrl;//图片链接
      /**
       * fkDjfId and fkDjfUbId are ints, so an unset value reads as 0 rather than null.
       */
      public int fkDjfId;
      public int fkDjfUbId;
      public String djfType;//策略标志:9:普通策略 14：爆款策略  15：老用户策 策略
      public String djeType;//后台这边服务类型  1：精选金仓策略 2：港股宝盒策略
      public String isShow;//	是否显示推荐语
      public String isShowCopy;	//是否显示推荐文案
      public String djeWebUrl;	//表单链接
  }
}
