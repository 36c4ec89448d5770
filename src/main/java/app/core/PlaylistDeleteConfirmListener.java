package app.core;

import android.content.DialogInterface;

import app.tela.player.LoginActivity;

/** "Apagar" na confirmação do menu de cadastro: apaga no servidor e redesenha a tela de login. */
public final class PlaylistDeleteConfirmListener implements DialogInterface.OnClickListener {
    private final LoginActivity activity;
    private final PlaylistEntry entry;

    public PlaylistDeleteConfirmListener(LoginActivity activity, PlaylistEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deletePlaylist(entry);
    }
}
