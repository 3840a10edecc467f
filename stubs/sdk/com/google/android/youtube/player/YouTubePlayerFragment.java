// Stand-in for the YouTube Android Player API's player fragment: a plain renderer that takes the video id, shows it and reports itself ready.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private final Player player = new Player();
    private TextView screen;

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    /** Reports the player ready on the main thread, as the real one does once its service is bound. */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, player, false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setMinHeight((int) (180 * inflater.getContext().getResources().getDisplayMetrics().density));
        screen.setBackgroundColor(0xFF000000);
        screen.setTextColor(0xFFFFFFFF);
        screen.setGravity(android.view.Gravity.CENTER);
        player.render();
        return screen;
    }

    private class Player implements YouTubePlayer {
        String videoId;
        boolean playing;

        @Override public void setFullscreen(boolean fullscreen) { }

        @Override public void setFullscreenControlFlags(int flags) { }

        @Override public void setShowFullscreenButton(boolean show) { }

        @Override public void loadVideo(String id) {
            videoId = id;
            playing = false;
            render();
        }

        @Override public void play() {
            playing = videoId != null;
            render();
        }

        void render() {
            if (screen != null && videoId != null) screen.setText((playing ? "Playing " : "Loaded ") + videoId);
        }
    }
}
