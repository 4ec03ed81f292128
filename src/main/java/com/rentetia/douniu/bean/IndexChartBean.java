/*
 * Carries chart data: an int code and message, plus a data block with success flag, error text,
 * page count and dated points.
 */
package com.rentetia.douniu.bean;

import java.util.ArrayList;

public class IndexChartBean {

    public int code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public boolean success;
        public String errorMessage;
        public int totalPage;
        public ArrayList<ListDTO> list;

        public static class ListDTO {

            public String date;
            public String percentage;
            public double value;
        }
    }
}
