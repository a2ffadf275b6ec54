/*
 * Subclasses JPush's common service unchanged, giving the app its own service class.
 */
package com.telmelio.duanjuapp.service

import cn.jpush.android.service.JCommonService

class JPushService: JCommonService()
