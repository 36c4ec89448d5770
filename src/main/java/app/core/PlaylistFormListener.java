package app.core;

/** Recebe o formulário de cadastro (nome e endereço, já sem espaços nas pontas). */
public interface PlaylistFormListener {
    void onSubmit(String name, String url);
}
