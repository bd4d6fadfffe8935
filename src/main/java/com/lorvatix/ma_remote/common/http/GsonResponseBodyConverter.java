/*
 * Turns a Retrofit response body into the requested type with Gson. The whole body is read into a
 * string first, and any parse failure becomes a BusinessException with code "-100" and a fixed
 * network-error message.
 */
package com.lorvatix.ma_remote.common.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson mGson;
    private final Type mType;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        mGson = gson;
        mType = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T response = null;
        String body = value.string();
        try {
            response = mGson.fromJson(body, mType);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("-100","网络异常，请稍后再试");
        }
        // An empty body can yield null here, since Gson returns null for empty input.
        return response;
    }
}
