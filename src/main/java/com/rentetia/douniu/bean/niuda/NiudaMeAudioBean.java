/*
 * Records an outgoing voice message: its unique mark, the local recording path, and whether
 * sending succeeded.
 */
package com.rentetia.douniu.bean.niuda;

public class NiudaMeAudioBean extends NiudaBaseBean {

    public String singleMark; // 消息唯一标记
    public String audioPath; // 录音的本地路径
    public boolean sendSuccess = false; // 发送数据是否成功
}
