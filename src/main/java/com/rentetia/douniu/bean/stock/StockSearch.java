/*
 * Search results with a BaseResult. Each SelectSearch carries code, SecurityID, flag, Symbol and
 * an int selectStatus that starts at 0.
 */
package com.rentetia.douniu.bean.stock;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

public class StockSearch {
    public ArrayList<SelectSearch> data;
    public BaseResult result;

    public class SelectSearch {
        public String code;
        public String SecurityID;//名称+市场
        public String flag;
        public String Symbol;
        public int selectStatus = 0;

        public int isAddSuccess() {
            return selectStatus;
        }

        /**
         * Assigns and returns the new value; for example, setAddSuccess(2) stores 2 and returns 2.
         * isAddSuccess returns that int, not a boolean.
         */
        public int setAddSuccess(int status) {
            return selectStatus = status;
        }
    }
}
