// Stand-in for the YouTube player library (a renderer): a plain view that takes the video id, shows it and reports itself ready; it plays nothing.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView label;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Hands the listener a player once the view is set up; the player reports onReady to its own listeners. */
    public void initialize(final YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        final Player player = new Player();
        handler.post(() -> {
            initListener.onInitSuccess(player);
            handler.post(player::ready);
        });
    }

    private class Player implements YouTubePlayer {
        private final List<YouTubePlayerListener> listeners = new ArrayList<>();

        void ready() {
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) l.onReady();
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return !listeners.contains(listener) && listeners.add(listener);
        }

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            label.setText(videoId);
        }

        @Override
        public void pause() {
            // Nothing plays in this stand-in, so there is nothing to pause.
        }
    }
}
