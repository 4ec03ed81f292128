/* Stand-in for OPPO push's CommandMessage (com.coloros.mcssdk.mode); never delivered here. */
package com.coloros.mcssdk.mode;

public class CommandMessage {
}
