/* Stand-in for Sophix hot-fix's PatchLoadStatusListener (com.taobao.sophix.listener). */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
