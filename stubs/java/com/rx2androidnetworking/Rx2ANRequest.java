/*
 * Stand-in for Fast Android Networking's Rx2ANRequest and its builders
 * (com.amitshekhar.android:rx2-android-networking): only the members this app calls, on OkHttp 3
 * and Gson.
 */
package com.rx2androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One built request. getObjectObservable runs it when subscribed (on the subscriber's scheduler)
 * and parses the body with Gson; disposing cancels the call. getAsJSONObject runs it in the
 * background and answers on the main thread. A status other than 2xx, an I/O failure or an
 * unparsable body arrives as an ANError.
 */
public class Rx2ANRequest {

    private static final Gson GSON = new Gson();
    private static final Type STRING_MAP = new TypeToken<LinkedHashMap<String, String>>() {
    }.getType();

    private final OkHttpClient client;
    private final Request request;
    private final Exception buildError;

    private Rx2ANRequest(OkHttpClient client, Request request, Exception buildError) {
        this.client = client != null ? client : AndroidNetworking.getClient();
        this.request = request;
        this.buildError = buildError;
    }

    public <T> Observable<T> getObjectObservable(final Class<T> objectClass) {
        return Observable.create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                String body = execute(call);
                T result = parse(body, objectClass);
                emitter.onNext(result);
                emitter.onComplete();
            } catch (ANError error) {
                emitter.tryOnError(error);
            }
        });
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call;
        try {
            call = newCall();
        } catch (final ANError error) {
            main.post(() -> listener.onError(error));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                final ANError error = ioError(c, e);
                main.post(() -> listener.onError(error));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    final JSONObject json;
                    String body = read(c, response);
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        throw new ANError(response.code(), body, ANError.PARSE_ERROR, e);
                    }
                    main.post(() -> listener.onResponse(json));
                } catch (final ANError error) {
                    main.post(() -> listener.onError(error));
                }
            }
        });
    }

    private Call newCall() throws ANError {
        if (buildError != null) {
            throw new ANError(0, null, ANError.CONNECTION_ERROR, buildError);
        }
        return client.newCall(request);
    }

    private static String execute(Call call) throws ANError {
        Response response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw ioError(call, e);
        }
        return read(call, response);
    }

    private static String read(Call call, Response response) throws ANError {
        try (ResponseBody body = response.body()) {
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                throw new ANError(response.code(), text, ANError.RESPONSE_FROM_SERVER_ERROR, null);
            }
            return text;
        } catch (IOException e) {
            throw ioError(call, e);
        }
    }

    private static ANError ioError(Call call, IOException e) {
        return new ANError(0, null,
                call.isCanceled() ? ANError.REQUEST_CANCELLED_ERROR : ANError.CONNECTION_ERROR, e);
    }

    private static <T> T parse(String body, Class<T> objectClass) throws ANError {
        T result;
        try {
            result = GSON.fromJson(body, objectClass);
        } catch (RuntimeException e) {
            throw new ANError(0, body, ANError.PARSE_ERROR, e);
        }
        if (result == null) {
            throw new ANError(0, body, ANError.PARSE_ERROR, null);
        }
        return result;
    }

    /**
     * An object's fields as name/value strings, the way Gson writes them (null fields left out);
     * an object Gson cannot flatten gives no entries.
     */
    static Map<String, String> toStringMap(Object object) {
        try {
            Map<String, String> map = GSON.fromJson(GSON.toJson(object), STRING_MAP);
            return map != null ? map : new LinkedHashMap<String, String>();
        } catch (RuntimeException e) {
            return new LinkedHashMap<>();
        }
    }

    private static Request.Builder requestFor(String url, Map<String, String> query,
                                              Map<String, String> headers) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public static class GetRequestBuilder {
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> query = new LinkedHashMap<>();
        private OkHttpClient client;
        private Priority priority = Priority.MEDIUM;

        GetRequestBuilder(String url) {
            this.url = url;
        }

        /**
         * Every non-null field of the object becomes a header.
         */
        public GetRequestBuilder addHeaders(Object object) {
            headers.putAll(toStringMap(object));
            return this;
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            query.put(key, value);
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.client = okHttpClient;
            return this;
        }

        /**
         * The priority is stored but nothing reads it here, whereas Fast Android Networking uses
         * it to order queued requests such as those of getAsJSONObject.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Rx2ANRequest build() {
            try {
                return new Rx2ANRequest(client, requestFor(url, query, headers).get().build(), null);
            } catch (IllegalArgumentException e) {
                return new Rx2ANRequest(client, null, e);
            }
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> form = new LinkedHashMap<>();

        PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addHeaders(Object object) {
            headers.putAll(toStringMap(object));
            return this;
        }

        /**
         * Every non-null field of the object becomes a form field (url-encoded body).
         */
        public PostRequestBuilder addUrlEncodeFormBodyParameter(Object object) {
            form.putAll(toStringMap(object));
            return this;
        }

        public PostRequestBuilder addBodyParameter(Object object) {
            form.putAll(toStringMap(object));
            return this;
        }

        public Rx2ANRequest build() {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> entry : form.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
            try {
                Request request = requestFor(url, new LinkedHashMap<String, String>(), headers)
                        .post(body.build()).build();
                return new Rx2ANRequest(null, request, null);
            } catch (IllegalArgumentException e) {
                return new Rx2ANRequest(null, null, e);
            }
        }
    }
}
