package app;

import okhttp3.OkHttpClient;

/** Stand-in for okhttp3.OkHttpClient: new HttpClient(builder) = builder.build(). */
public final class HttpClient {
    public final OkHttpClient real;

    public HttpClient(OkHttpClient real) {
        this.real = real;
    }

    public HttpClient(OkHttpClient.Builder builder) {
        this(builder.build());
    }

    public OkHttpClient.Builder newBuilder() {
        return real.newBuilder();
    }
}
