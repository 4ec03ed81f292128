/* Stand-in for Meizu push's SubAliasStatus (com.meizu.cloud.pushsdk.platform.message); never reported here. */
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
