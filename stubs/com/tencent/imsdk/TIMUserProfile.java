/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): a user profile. The in-process IM has no profile
 * service, so nickname and face URL are empty, as for a user who never set them. */
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String identifier;

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return "";
    }

    public String getFaceUrl() {
        return "";
    }
}
