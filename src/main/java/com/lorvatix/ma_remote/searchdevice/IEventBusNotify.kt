/*
 * Default methods that use the process-wide default EventBus: notify posts an event, and register
 * or unregister manage subscribers.
 */
package com.lorvatix.ma_remote.searchdevice

import org.greenrobot.eventbus.EventBus

interface IEventBusNotify {
    fun notify(`object`: Any) {
        EventBus.getDefault().post(`object`)
    }

    fun register(`object`: Any) {
        EventBus.getDefault().register(`object`)
    }

    fun unregister(`object`: Any) {
        EventBus.getDefault().unregister(`object`)
    }
}
