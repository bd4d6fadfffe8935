/*
 * A Retrofit converter factory that uses one Gson instance in both directions. Response bodies are
 * decoded by GsonResponseBodyConverter for the requested type. Request bodies are passed to Gson's
 * standard converter factory, built on the same instance.
 */
package com.lorvatix.ma_remote.common.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson converters for the app's services: responses go through GsonResponseBodyConverter, which
 * turns an unreadable body into a BusinessException; @Body objects are sent as JSON.
 */
public class ResponseConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Private, so create() is the only way in; it supplies a default Gson with no custom adapters.
     */
    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A new converter is made for each type Retrofit asks about, all sharing the one Gson.
        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Builds a GsonConverterFactory on each call and takes its request converter, so outgoing
        // JSON uses the same Gson as incoming JSON.
        return GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
