package com.rentetia.douniu.bean;

import java.util.List;

/**
 * One page of the message center: today's messages and the older ones.
 */
public class CourseResult {
    public DataInfo data;

    public static class DataInfo {
        /**
         * Decimal string; the caller parses it with Integer.parseInt.
         */
        public String pageTotal;
        public List<MessageContent> oneDayMsg;
        public List<MessageContent> beforeOneDayMsg;

        public static class MessageContent {
            public String smId;
            public String id;
            public String title;
            /**
             * Decides which screen the message opens; jumpParams carries that screen's id or
             * address.
             */
            public String type;
            public String jumpParams;
            public String smUbId;
            public String sxUbId;
            /**
             * "0" unread, "1" read; the caller sets it to "1" once the message is opened.
             */
            public String clickStatus;
        }
    }
}
