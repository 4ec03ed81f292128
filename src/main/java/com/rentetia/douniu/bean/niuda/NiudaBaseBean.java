package com.rentetia.douniu.bean.niuda;

import com.rentetia.bean.base.BaseInfoOfResult;

public class NiudaBaseBean extends BaseInfoOfResult {

    /**
     * resType is a String, so compare it with "1" or "2" as text.
     */
    public String resType; // 类型 1.图文 2.语音

    public String voiceWord; // 文字类容
    public String voiceWordAudio; // 转换声音类容
}
