package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * Hot-fix patch check. patchVersion "0" means no patch; type "1" asks for the patch to be
 * loaded at once.
 */
public class PatchBean extends BaseInfoOfResult {

    private String patchVersion;
    private String type;

    public String getPatchVersion() {
        return patchVersion;
    }

    public String getType() {
        return type;
    }
}
