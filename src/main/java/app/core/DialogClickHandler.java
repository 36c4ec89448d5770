/*
 * One click listener serves three dialogs, chosen by the mode stored in the which field; host,
 * data and extra are cast differently in each mode. In mode 0, tapping item 0 in a playlist-entry
 * menu on the login screen opens the entry, and any other item asks for confirmation before
 * deleting it. In mode 1, tapping item 0 in the player's subtitle list turns text tracks off, and
 * any later item starts downloading the matching subtitle. Any other mode trims the text of two
 * input fields and passes both to the form listener.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;

import app.tela.player.LoginActivity;
import app.tela.player.mobile.R;
import app.tela.player.player.PlayerActivity;

import java.util.List;

import kotlin.text.StringsKt;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int which;
    public final Object host;
    public final Object data;
    public final Object extra;

    public DialogClickHandler(Object host, Object data, Object extra, int which) {
        this.which = which;
        this.host = host;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The switch uses the stored mode. The onClick parameter of the same name is the tapped
        // item's position.
        switch (this.which) {
            case 0:
                PlaylistEntry entry = (PlaylistEntry) this.data;
                LoginActivity activity = (LoginActivity) this.host;
                if (which == 0) {
                    activity.openPlaylist(entry);
                    return;
                }
                // Every position other than 0 reaches this confirmation. extra is the name shown
                // in the question.
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.login_pl_delete_q, (String) this.extra))
                        .setPositiveButton(R.string.login_pl_delete, new PlaylistDeleteConfirmListener(activity, entry))
                        .setNegativeButton(R.string.mob_cancel, null)
                        .show();
                return;

            case 1:
                PlayerActivity activity1 = (PlayerActivity) this.host;
                if (which == 0) {
                    ExoPlayer player = activity1.player;
                    // With no player yet, the tap does nothing.
                    if (player == null) {
                        return;
                    }
                    ExoPlayer exoPlayer = player;
                    TrackSelectionParameters mediaItem = exoPlayer.getTrackSelectionParameters();
                    TrackSelectionParameters.Builder mediaItemBuilder = mediaItem.buildUpon();
                    // Track type 3 is Media3's text track type, so this turns subtitles off while
                    // keeping the other selection parameters.
                    mediaItemBuilder.setTrackTypeDisabled(3, true);
                    TrackSelectionParameters newMediaItem = mediaItemBuilder.build();
                    exoPlayer.setTrackSelectionParameters(newMediaItem);
                    return;
                }
                SubtitleContext item = (SubtitleContext) this.data;
                // Position 0 is the off entry, so the list is offset by one: position 3 picks
                // element 2.
                SubtitleOption subtitle = (SubtitleOption) ((List) this.extra).get(which - 1);
                // The toast is shown before the download is started.
                Toast.makeText(activity1, activity1.getString(R.string.player_subs_downloading), Toast.LENGTH_SHORT).show();
                // The download task runs in the activity's lifecycle scope and receives the
                // activity, the chosen subtitle and the context item.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity1), null,
                        new SubtitleDownloadTask(activity1, subtitle, item, null), 3);
                return;

            default:
                // Both fields are trimmed so that leading or trailing spaces never reach the
                // listener.
                String name = StringsKt.trim(((EditText) this.data).getText().toString()).toString();
                String url = StringsKt.trim(((EditText) this.extra).getText().toString()).toString();
                PlaylistFormListener listener = (PlaylistFormListener) this.host;
                listener.onSubmit(name, url);
        }
    }
}
