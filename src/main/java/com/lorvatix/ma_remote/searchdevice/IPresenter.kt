/*
 * Contract for presenters: release resources in destroy and handle Android Messages.
 */
package com.lorvatix.ma_remote.searchdevice

import android.os.Message

interface IPresenter {

    fun destroy()

    //处理消息机制
    fun handleMessage(msg: Message?)

}
