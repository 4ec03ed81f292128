/*
 * Builds the plain text to be signed: entries are sorted by key, entries with null or empty values
 * are dropped, the rest are joined as key=value&, and the secret key comes last.
 */
package com.rentetia.net;

import com.rentetia.net.constant.HostConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 生成签名串：参数按字段名的 ASCII 码从小到大排序，空值不参与，拼成 key=value&，最后拼上 key=密钥；
 * 调用方再对结果取 MD5（SecurityUtil.md5）
 */
public class GenerateSign {

    public static String getSignToken(Map<String, String> maps) {
        List<Map.Entry<String, String>> entries = new ArrayList<>(maps.entrySet());
        // String.compareTo orders by UTF-16 code units. For ASCII keys that is ASCII order, so
        // uppercase keys sort before lowercase ones.
        Collections.sort(entries, (o1, o2) -> o1.getKey().compareTo(o2.getKey()));
        StringBuilder buf = new StringBuilder();
        for (Map.Entry<String, String> item : entries) {
            String val = item.getValue();
            if (val != null && !val.isEmpty()) {
                buf.append(item.getKey()).append('=').append(val).append('&');
            }
        }
        // The secret always closes the string, even when every value was empty. {b=2, a=1, c=""}
        // gives "a=1&b=2&key=" followed by the secret.
        buf.append("key=").append(HostConfig.secret_key);
        return buf.toString();
    }
}
