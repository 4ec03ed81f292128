/* Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk): a pushed message (none arrive here). */
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields have no setters here and no message arrives, so content, topic and alias stay null
 * and extra stays empty.
 */
public class MiPushMessage {
    private String content;
    private String topic;
    private String alias;
    private final Map<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", topic=" + topic + ", alias=" + alias + ", extra=" + extra + "}";
    }
}
