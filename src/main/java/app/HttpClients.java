package app;

/** O cliente HTTP compartilhado (o de Network), posto na partida do app. */
public final class HttpClients {
    public static HttpClient client;

    private HttpClients() {
    }
}
