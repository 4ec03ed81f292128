package com.rentetia.douniu.bean;

import java.util.List;

/**
 * News list page. data.zixunNewslist holds the rows shown by NewsToutiaoAdapter.
 */
public class NewsListResult {
    public ZixunData data;

    public static class ZixunData {
        public List<ZixunNewslist> zixunNewslist;

        public static class ZixunNewslist {
            /**
             * Parsed with Integer.valueOf when a row is opened, so it must be a decimal string.
             */
            public String ccId;
            public String ccTitle;
            public String ccDiffTime;
            public String from;
            /**
             * "0" to "3" pick the row layout; ccImg1 to ccImg3 are the image addresses it shows.
             */
            public String imgType;
            public String ccImg1;
            public String ccImg2;
            public String ccImg3;
        }
    }
}
