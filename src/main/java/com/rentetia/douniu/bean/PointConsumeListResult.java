/*
 * Paged response wrapper: an int code and a message around a DataDTO that holds the success flag,
 * an error message, the total page count and the exchange-log entries.
 */
package com.rentetia.douniu.bean;

import java.util.List;

public class PointConsumeListResult {

    public int code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public String errorMessage;
        public boolean success;
        public int totalPage;
        public List<PointsMallExchangeLogDTOSDTO> pointsMallExchangeLogDTOS;

        /**
         * Each entry's id and requiredPoints arrive as strings, so any arithmetic on points needs
         * parsing first.
         */
        public static class PointsMallExchangeLogDTOSDTO {

            public String createdTime;
            public String goodsName;
            public String id;
            public String previewImg;
            public String requiredPoints;
        }
    }
}
