/* Stand-in for Huawei push's RemoteMessage (com.huawei.hms.push): a data message (none arrive here). */
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private String data;
    private String from;
    private String to;
    private String messageId;
    private String messageType;
    private long sentTime;
    private int ttl;
    private String token;

    public String getData() {
        return data;
    }

    public Map<String, String> getDataOfMap() {
        // Always empty here, while the library builds this map from the message's data.
        return new HashMap<>();
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getTtl() {
        return ttl;
    }

    public String getToken() {
        return token;
    }
}
