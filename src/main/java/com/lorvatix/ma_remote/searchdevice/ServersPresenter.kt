/*
 * Presenter for a server list that turns connect, research and stop requests into Message codes
 * sent through BasePresenter. It passes edit requests to a callback taken from the Context. Its
 * handleMessage acts only on the stop code, which clears the mIsContinue flag. The search
 * counters, server list, thread list and flag live in the companion object, so every instance
 * shares them.
 */
package com.lorvatix.ma_remote.searchdevice

import android.content.Context
import android.os.Message
import com.lorvatix.ma_remote.bean.MPDServerProfile

class ServersPresenter : BasePresenter() {

    private var mServerManageCallback: ServerManageCallbacks? = null

    fun setContext(context: Context) {
        mContext = context
    }

    fun setServerManageCallbacks(context: Context) {

        // If the Context does not implement ServerManageCallbacks, the cast fails and the callback
        // stays null, so editServer then does nothing.
        mServerManageCallback = try {
            context as ServerManageCallbacks
        } catch (e: ClassCastException) {
            null
        }
    }

    override fun handleMessage(msg: Message?) {
        val whatWhen = msg?.what
        if (whatWhen == WHAT_CONNECT_TO_SERVER) {
        } else if (whatWhen == WHAT_RESEARCH_SERVERS) {
        } else if (whatWhen == WHAT_STOP_RESEARCH_SERVERS) {
            // mIsContinue lives in the companion object, so this stop applies to every instance.
            mIsContinue=false
        }
    }

    private fun shutdownNowExecutor() {
        try {
            if (executorService != null) {
                for (thread in executorService!!) {

                    executorService?.remove(thread)
                    if (thread == null) {
                        continue
                    }
                    thread.interrupt()
                }
            }
            executorService = null
        } catch (ignore: Exception) {
            // ignore
        }
    }

    fun connectToServer(server: MPDServerProfile) {
        val message = Message()
        message.what = WHAT_CONNECT_TO_SERVER
        message.obj = server
        sendMessage(message)
    }

    fun reSearchServers() {
        // Code 5 lies outside 2449..2454, so baseHandleMessage routes it to handleMessage rather
        // than to a doCommon hook.
        sendMessage(WHAT_RESEARCH_SERVERS)
    }

    fun editServer(item: MPDServerProfile) {
        mServerManageCallback?.editServer(item)
    }

    fun getServerInfo(profile: MPDServerProfile) {
        // Uses WHAT_COMMON_1, so the profile reaches doCommon1 when baseHandleMessage handles the
        // message.
        sendMessage1(profile)
    }

    fun stopSearch() {
        sendMessage(WHAT_STOP_RESEARCH_SERVERS)
    }

    companion object {
        private var mSearchTotal: Int = 0
        private var mFoundTotal: Int = 0
        /**
         * These small codes never collide with BasePresenter's 2449..2454 range.
         */
        const val WHAT_UPDATE_SERVERS = 2
        const val WHAT_CONNECT_TO_SERVER = 4
        const val WHAT_RESEARCH_SERVERS = 5
        const val WHAT_STOP_RESEARCH_SERVERS = 6
        var servers: List<MPDServerProfile>? = ArrayList()
        private var mIsContinue: Boolean = true
        private var executorService: ArrayList<Thread>? = null
        private var lockObj = Object()


        /**
         * Sorts the given list in place by the profiles' natural ordering and returns that same
         * list; null input returns null.
         */
        fun sortServer(mpdServers: ArrayList<MPDServerProfile>?): List<MPDServerProfile>? {
            if (mpdServers == null) {
                return null
            }
            mpdServers.sort()
            return mpdServers
        }
    }


}
