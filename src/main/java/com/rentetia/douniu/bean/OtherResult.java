package com.rentetia.douniu.bean;

/**
 * Detail of one article (notice or strategy), found under data.niuCeLveInfo.
 */
public class OtherResult {
    public ZixuninfoData data;

    public static class ZixuninfoData {
        public NiuCeLveInfo niuCeLveInfo;

        public static class NiuCeLveInfo {
            public String ccTitle;
            /**
             * Empty when the article names no source.
             */
            public String ccFrom;
            public String ccAuth;
            public String ccDateTime;
            /**
             * Address of the article body (a page or a PDF).
             */
            public String ccContextUrl;
            public String isAgree;
        }
    }
}
