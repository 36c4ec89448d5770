package app;

import okhttp3.OkHttpClient;

/** O cliente HTTP compartilhado (o de Network), posto na partida do app. */
public final class HttpClients {
    public static OkHttpClient client;

    private HttpClients() {
    }
}
