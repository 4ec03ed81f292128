/*
 * An empty subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.rentetia.douniu.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
