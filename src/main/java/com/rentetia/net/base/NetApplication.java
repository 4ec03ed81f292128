/*
 * Subclasses BaseApplication without adding members; HostConfig reads its environment flags.
 */
package com.rentetia.net.base;

import com.rentetia.base.BaseApplication;

public class NetApplication extends BaseApplication {

}
