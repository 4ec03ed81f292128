/* Stand-in for versionchecklib 1.x (com.allenliu.versionchecklib), which isn't served: headers of the version check. */
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
