/* Stand-in for OPPO push's SptDataMessage (com.coloros.mcssdk.mode); never delivered here. */
package com.coloros.mcssdk.mode;

public class SptDataMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
