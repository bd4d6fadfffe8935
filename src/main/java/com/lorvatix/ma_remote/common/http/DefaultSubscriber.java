/*
 * Adapts an RxJava subscriber into two callbacks: each emitted item goes straight to onSuccess,
 * and every error becomes a string code plus a message for onFailure. No network or a socket
 * timeout gives "-100". An HTTP error whose body parses as a TidalErrorResult gives that result's
 * subStatus and userMessage. Anything else gives "-200" with the throwable's own message.
 * onCompleted does nothing.
 */
package com.lorvatix.ma_remote.common.http;

import com.google.gson.Gson;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.utils.NetworkUtils;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.HttpException;

import rx.Subscriber;

public abstract class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // 没有网络或超时
        if (!NetworkUtils.isNetworkAvailable(MainApplication.INSTANCE) || e instanceof SocketTimeoutException) {
            // The network check runs first, so when the device is offline even an HTTP error is
            // reported as "-100" and its body is never parsed.
            onFailure("-100", e.getMessage());
        } else {
            if (e instanceof HttpException) {
                // The same parsing is repeated below for the HttpException from the other Retrofit
                // RxJava adapter package, and both give the same codes.
                ResponseBody body = ((HttpException) e).response().errorBody();
                try {
                    // string() reads the whole error body and consumes it. A read or parse failure
                    // falls to the catch and gives "-200".
                    String errorBody = body.string();
                    TidalErrorResult errorResult = new Gson().fromJson(errorBody, TidalErrorResult.class);
                    // Gson returns null for an empty error body, and that case is reported as
                    // "-200" with the exception message.
                    if (errorResult != null) {
                        onFailure(String.valueOf(errorResult.getSubStatus()), errorResult.getUserMessage());
                    } else {
                        onFailure("-200", e.getMessage());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    onFailure("-200", e.getMessage());
                }
            } else if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                ResponseBody body = ((retrofit2.adapter.rxjava.HttpException) e).response().errorBody();
                try {
                    String errorBody = body.string();
                    TidalErrorResult errorResult = new Gson().fromJson(errorBody, TidalErrorResult.class);
                    if (errorResult != null) {
                        onFailure(String.valueOf(errorResult.getSubStatus()), errorResult.getUserMessage());
                    } else {
                        onFailure("-200", e.getMessage());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    onFailure("-200", e.getMessage());
                }
            } else {
                onFailure("-200", e.getMessage());
            }
        }
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }


    /**
     * 成功后的回调方法
     */
    public abstract void onSuccess(T response);

    /**
     * 失败的回调方法
     */
    public abstract void onFailure(String substatus, String message);


}
