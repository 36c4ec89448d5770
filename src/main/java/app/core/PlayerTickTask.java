/*
 * A Runnable that reposts itself on the player activity's handler in one of two modes, chosen by
 * the constructor's int. Mode 0 resets the idle timer every 60 seconds. Any other mode ticks once
 * a second while a playback session exists: it shows or hides the next-episode card, refreshes the
 * UI, tracks when the position last changed, saves the resume position, and asks the activity to
 * retry live playback that looks stuck. Once the session is null, the task is not posted again.
 */
package app.core;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import androidx.media3.exoplayer.ExoPlayer;

import app.tela.player.mobile.R;
import app.tela.player.player.PlayerActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerTickTask implements Runnable {
    /**
     * 0 selects the idle timer; every other value selects the playback tick.
     */
    public final int mode;
    public final PlayerActivity activity;

    public PlayerTickTask(PlayerActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayerActivity playerActivity = this.activity;
        switch (this.mode) {
            case 0:
                playerActivity.resetIdle();
                playerActivity.handler.postDelayed(this, 60000L);
                break;
            default:
                // Without a session nothing is done and the task is not posted again, which ends
                // the loop.
                if (playerActivity.playbackSession != null) {
                    WatchItem watchItem = playerActivity.watchItem;
                    ExoPlayer exoPlayer = playerActivity.player;
                    List list = PlaylistState.items;
                    // getOrNull yields null past the end of the playlist, which keeps the card
                    // hidden on the last item.
                    WatchItem watchItem2 = (WatchItem) CollectionsKt.getOrNull(list, PlaylistState.currentIndex + 1);
                    long durationMs;
                    if (exoPlayer != null) {
                        durationMs = exoPlayer.getDuration();
                    } else {
                        // This is the value of Media3's C.TIME_UNSET, used when there is no
                        // player, so the duration checks below reject it.
                        durationMs = -9223372036854775807L;
                    }

                    // Show the next-episode card once the remaining time falls inside the card window
                    boolean nextCardShown = false;
                    if (watchItem != null && exoPlayer != null && Intrinsics.areEqual(watchItem.getEntry().getType(), "episode") && watchItem2 != null) {
                        if ((Boolean) LocalStore.nextCardEnabled.getValue() && !playerActivity.nextCardDismissed && !playerActivity.nextCardSuppressed
                                && durationMs != -9223372036854775807L && durationMs > 60000L) {
                            // Card window: durations of ten minutes or more get 60 s, and shorter
                            // ones get a tenth of the duration, at least 15 s. Example: 300000 ms
                            // gives 30000 ms; 100000 ms gives 10000, raised to 15000 ms.
                            long cardWindowMs = durationMs < 600000L ? Math.max(15000L, durationMs / 10) : 60000L;
                            ExoPlayer playbackPlayer = exoPlayer;
                            long remainingMs = durationMs - playbackPlayer.getCurrentPosition();
                            // Playback state 3 is ExoPlayer's STATE_READY, so the card stays
                            // hidden while buffering.
                            if (0L <= remainingMs && remainingMs <= cardWindowMs && playbackPlayer.getPlaybackState() == 3) {
                                // Rounds up to whole seconds: 1500 ms left gives (1500 + 999) /
                                // 1000 = 2.
                                long secondsLeft = (durationMs - playbackPlayer.getCurrentPosition() + 999) / 1000;
                                if (secondsLeft < 0L) {
                                    secondsLeft = 0L;
                                }
                                String string = playerActivity.getString(playerActivity.isTv() ? R.string.player_next_how_tv
                                        : R.string.player_next_how_phone);
                                TextView nextCard = playerActivity.nextCard;
                                String subtitle = watchItem2.getEntry().getSubtitle();
                                nextCard.setText(playerActivity.getString(R.string.player_next_card, subtitle == null ? "" : subtitle,
                                        Long.valueOf(secondsLeft), string));
                                playerActivity.nextCard.setVisibility(View.VISIBLE);
                                nextCardShown = true;
                            }
                        }
                    }
                    // Hiding on every other path keeps the card from lingering after a seek, a
                    // dismissal or an item change.
                    if (!nextCardShown) {
                        playerActivity.nextCard.setVisibility(View.GONE);
                    }

                    playerActivity.refreshUi();
                    exoPlayer = playerActivity.player;
                    if (exoPlayer != null) {
                        WatchItem currentItem = playerActivity.watchItem;
                        if (currentItem != null) {
                            long jElapsedRealtime = SystemClock.elapsedRealtime();
                            ExoPlayer playbackPlayer = exoPlayer;
                            long positionMs = playbackPlayer.getCurrentPosition();
                            // lastPositionChangedAt records when playback last moved; the live
                            // stall check below measures from it.
                            if (positionMs != playerActivity.lastPosition) {
                                playerActivity.lastPosition = positionMs;
                                playerActivity.lastPositionChangedAt = jElapsedRealtime;
                            }

                            if (exoPlayer.isPlaying()) {
                                // The resume position is saved only for items that are neither
                                // live nor previews, and only when the position is positive.
                                if (!currentItem.isLive() && !currentItem.isPreview() && positionMs > 0L) {
                                    playerActivity.savedPosition = positionMs;
                                }
                                // The stall count is reset after more than a minute of playing
                                // since the last stall.
                                if (playerActivity.stallCount > 0 && !playerActivity.isPaused && jElapsedRealtime - playerActivity.lastStallAt > 60000L) {
                                    playerActivity.stallCount = 0;
                                }
                            }

                            if (currentItem.isLive() && playerActivity.autoRetryEnabled && !playerActivity.isPaused && playbackPlayer.getPlayWhenReady()) {
                                // Suppression reason 0 means none. States 1 (idle) and 4 (ended)
                                // are excluded, since the position is expected to stand still
                                // there.
                                if (playbackPlayer.getPlaybackSuppressionReason() == 0 && playbackPlayer.getPlaybackState() != 1 && playbackPlayer.getPlaybackState() != 4) {
                                    long j = jElapsedRealtime - playerActivity.lastPositionChangedAt;
                                    boolean isStalled = false;
                                    if (playbackPlayer.getPlaybackState() == 2) {
                                        long frozenSince = playerActivity.frozenSince;
                                        // State 2 is buffering. Stalled means more than 15 s past
                                        // frozenSince, with the position unchanged for at least 15
                                        // s; otherwise a position unchanged for 25 s counts as
                                        // frozen. Example: unchanged for 20 s while ready gives no
                                        // retry; at 25 s it calls retry("frozen").
                                        if (frozenSince > 0L && jElapsedRealtime - frozenSince > 15000L && j >= 15000L) {
                                            isStalled = true;
                                        }
                                    }
                                    if (isStalled || j >= 25000L) {
                                        playerActivity.retryPlayback(isStalled ? "stall" : "frozen");
                                    }
                                }
                            }
                        }
                    }
                    // Reposting at the end keeps a single tick per second going while the session
                    // lasts.
                    playerActivity.handler.postDelayed(this, 1000L);
                }
                break;
        }
    }
}
