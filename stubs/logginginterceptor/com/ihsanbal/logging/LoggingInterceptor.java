// Stand-in for LoggingInterceptor (com.ihsanbal.logging, not served by any registry): an OkHttp
// interceptor that writes each call to android.util.Log at the level and tag the Builder gives.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.println(builder.priority, builder.tag, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1_000_000;
        Log.println(builder.priority, builder.tag, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
        return response;
    }

    public static class Builder {
            private int priority = Log.INFO;
        private String tag = "LoggingI";

        /** BASIC, the only level: the request line and the response code, with the time taken. */
        public Builder setLevel(Level level) {
            return this;
        }

        /** The android.util.Log priority, e.g. Log.VERBOSE. */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
