/*
 * Response listing jgc strategies, where a code and message wrap a data object. Its jgcFaList
 * holds one entry per strategy, with its name, counts, the int ids djfId and sxId, and a
 * sharesList of stocks with their dates and sjzf.
 */
package com.rentetia.douniu.bean.goldpool;

import java.util.List;

public class JgcListBean {
  public String code;
  public String message;
   public JgcListData data;

    public class JgcListData{
        public String businessCode;
        public String businessMessage;
        public List<JgcFaList>jgcFaList;

         public class JgcFaList{
             public String jgcType;
             public String jgcStatus;
             public String djfName;
             public String jGName;
             public String dyCount;
             public String jgcCount;
             public int djfId;
             public int sxId;

              public List<SharesList>sharesList;

                public class SharesList{
                   public String name;
                   public String code;
                   public String rxDate;
                   public String mcDate;
                   public String sjzf;
                }
         }

    }

}
