package app.core;

/** Origem de episódios que vêm com endereço próprio (url) em vez de id do painel. */
public final class EpisodeSource {
    /**
     * Extensão do contêiner no fim do caminho do endereço, sem consulta nem fragmento, em minúsculas
     * ("http://h/a/ep1.MKV?t=1" dá "mkv"); "mp4" quando o endereço não tem extensão.
     */
    public static String containerExtension(String url) {
        String path = url.split("[?#]", 2)[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT) : "mp4";
    }
}
