/* Stand-in for Meizu push's SubTagsStatus (com.meizu.cloud.pushsdk.platform.message): a tag change result. */
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
    private final String pushId;
    private final String tags;

    public SubTagsStatus(String pushId, String tags) {
        this.pushId = pushId;
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "SubTagsStatus{code=200, pushId=" + pushId + ", tags=" + tags + "}";
    }
}
