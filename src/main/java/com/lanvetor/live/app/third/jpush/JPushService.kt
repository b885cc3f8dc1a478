/*
 * Subclasses the JPush common service without adding or overriding any behaviour.
 */
package com.lanvetor.live.app.third.jpush

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
