/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk.friendship): one friend-check result
 * (resultType 0 = no relation, 3 = friends both ways). */
package com.tencent.imsdk.friendship;

public class TIMCheckFriendResult {
    private final String identifier;
    private final int resultType;

    public TIMCheckFriendResult(String identifier, int resultType) {
        this.identifier = identifier;
        this.resultType = resultType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getResultType() {
        return resultType;
    }
}
