/*
 * Search hit for a simulated stock with board, name, header letter, zixuan_status, id and code
 * strings. It also has a local isAddSuccess flag that can be read directly or through its getter
 * and setter.
 */
package com.rentetia.douniu.bean.simulation;

public class SimulationSearchInfo {
    /**
     * mb_name : 科创板
     * mg_name : 中国FDC
     * header : Z
     * zixuan_status : 0
     * mg_id : 10
     * mg_code : 000006
     * name : 中国FDC
     */

    public String mb_name;
    public String mg_name;
    public String header;
    public String zixuan_status;
    public String mg_id;
    public String mg_code;
    public String name;
    /**
     * Starts false; the field and its getter share a name, which Java allows because one is a
     * method.
     */
    public boolean isAddSuccess = false;


    public boolean isAddSuccess() {
        return isAddSuccess;
    }

    public void setAddSuccess(boolean addSuccess) {
        isAddSuccess = addSuccess;
    }
}
