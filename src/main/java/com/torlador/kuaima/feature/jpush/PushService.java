/*
 * Gives the JPush SDK an app-owned JCommonService subclass with no added behavior.
 */
package com.torlador.kuaima.feature.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
