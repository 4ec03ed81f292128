/* Stand-in for OPPO push's AppMessage (com.coloros.mcssdk.mode); never delivered here. */
package com.coloros.mcssdk.mode;

public class AppMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
