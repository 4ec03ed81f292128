/*
 * Lists feature modules, each with type, name, description and an int icon value.
 */
package com.rentetia.douniu.bean;

import java.util.ArrayList;

public class HotFunctionBean {

    public ArrayList<ModuleBean> infoList;

    public static class ModuleBean {
        public String type;
        public String name;
        public String describe;
        public int iconUrl;

    }
}
