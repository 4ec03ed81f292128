/* Stand-in for OPPO push's SubscribeResult (com.coloros.mcssdk.mode); never produced here. */
package com.coloros.mcssdk.mode;

public class SubscribeResult {
}
