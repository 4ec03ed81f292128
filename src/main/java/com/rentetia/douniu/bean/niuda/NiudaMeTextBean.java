/*
 * Records an outgoing text message with its unique mark; sendSuccess starts false until it is set.
 */
package com.rentetia.douniu.bean.niuda;

public class NiudaMeTextBean extends NiudaBaseBean {

    public String singleMark; // 消息唯一标记

    public boolean sendSuccess = false; // 发送数据是否成功
}
