/*
 * Routes Android Message objects to hook methods by their what code, and builds such messages for
 * six common codes or for codes the caller picks. baseHandleMessage compares what against
 * WHAT_COMMON through WHAT_COMMON_5 and calls the matching doCommon hook with msg.obj. Any other
 * code goes to handleMessage from IPresenter. Each send helper fills a new Message and passes it
 * to sendMessage(Message), and the empty variants pass a null object. Subclasses override only the
 * hooks they need, because every hook and destroy default to doing nothing.
 */
package com.lorvatix.ma_remote.searchdevice

import android.content.Context
import android.os.Message

abstract class BasePresenter : IPresenter, IEventBusNotify {

    var mContext: Context? = null

    /**
     * The six codes run 2449 to 2454, so WHAT_COMMON_3 is 2452; they are vars, so changing one
     * alters both routing and sending for that instance.
     */
    internal var WHAT_COMMON = 2449+0
    internal var WHAT_COMMON_1 = 2449+1
    internal var WHAT_COMMON_2 = 2449+2
    internal var WHAT_COMMON_3 = 2449+3
    internal var WHAT_COMMON_4 = 2449+4
    internal var WHAT_COMMON_5 = 2449+5

    fun baseHandleMessage(msg: Message?) {
        // msg must not be null; a null msg throws NullPointerException here.
        val what = msg!!.what
        if (what == WHAT_COMMON) {
            doCommon(msg.obj)
        } else if (what == WHAT_COMMON_1) {
            doCommon1(msg.obj)
        } else if (what == WHAT_COMMON_2) {
            doCommon2(msg.obj)
        } else if (what == WHAT_COMMON_3) {
            doCommon3(msg.obj)
        } else if (what == WHAT_COMMON_4) {
            doCommon4(msg.obj)
        } else if (what == WHAT_COMMON_5) {
            doCommon5(msg.obj)
        } else {
            // Codes outside 2449..2454, such as ServersPresenter's 4, 5 or 6, fall through to the
            // subclass's handleMessage.
            handleMessage(msg)
        }
    }

    override fun destroy() {}

    /**
     * The default hooks ignore the payload, which is null when the message came from an
     * empty-message helper.
     */
    open fun doCommon(obj: Any?) {}

    open fun doCommon1(obj: Any?) {}

    open fun doCommon2(obj: Any?) {}

    open fun doCommon3(obj: Any?) {}

    open fun doCommon4(obj: Any?) {}

    open fun doCommon5(obj: Any?) {}

    /**
     * Sends a message with no obj, for codes outside the common range.
     */
    fun sendMessage(what: Int) {
        val message = Message()
        message.what = what
        sendMessage(message)
    }

    //携带对象的消息发送
    fun sendMessage(what: Int, objcet: Any?) {
        val message = Message()
        message.what = what
        message.obj = objcet
        sendMessage(message)
    }

    //带对象的消息发送
    fun sendMessage(`object`: Any?) {
        val message = Message()
        message.what = WHAT_COMMON
        message.obj = `object`
        sendMessage(message)
    }

    //带对象的消息发送1
    fun sendMessage1(`object`: Any?) {
        val message = Message()
        message.what = WHAT_COMMON_1
        message.obj = `object`
        sendMessage(message)
    }

    //带对象的消息发送2
    fun sendMessage2(`object`: Any?) {
        val message = Message()
        message.what = WHAT_COMMON_2
        message.obj = `object`
        sendMessage(message)
    }

    //带对象的消息发送3
    fun sendMessage3(`object`: Any?) {
        val message = Message()
        message.what = WHAT_COMMON_3
        message.obj = `object`
        sendMessage(message)
    }

    //带对象的消息发送4
    fun sendMessage4(`object`: Any?) {
        val message = Message()
        message.what = WHAT_COMMON_4
        message.obj = `object`
        sendMessage(message)
    }

    //带对象的消息发送5
    fun sendMessage5(`object`: Any?) {
        val message = Message()
        message.what = WHAT_COMMON_5
        message.obj = `object`
        sendMessage(message)
    }

    fun sendEmptyMessage() {
        // The cast makes the call resolve to the sendMessage(Any?) overload, which gives a
        // WHAT_COMMON message with a null obj.
        sendMessage(null as Any?)
    }

    //空消息发送1
    fun sendEmptyMessage1() {
        sendMessage1(null)
    }

    //空消息发送2
    fun sendEmptyMessage2() {
        sendMessage2(null)
    }

    //空消息发送3
    fun sendEmptyMessage3() {
        sendMessage3(null)
    }

    //空消息发送4
    fun sendEmptyMessage4() {
        sendMessage4(null)
    }

    //空消息发送5
    fun sendEmptyMessage5() {
        sendMessage5(null)
    }

    // Messages are not dispatched anywhere
    fun sendMessage(msg: Message) {
    }
}
