/* Stand-in for versionchecklib 1.x (com.allenliu.versionchecklib), which isn't served: parameters of the version check,
 * sent as text (String.valueOf). */
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
