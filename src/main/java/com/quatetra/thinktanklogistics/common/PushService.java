/*
 * Subclasses the JPush common service without adding any behavior.
 */
package com.quatetra.thinktanklogistics.common;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
    //继承JCommonService
}
