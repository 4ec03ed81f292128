/* Stand-in for versionchecklib 1.x (com.allenliu.versionchecklib), which isn't served: how the version check is sent. */
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET, POST
}
