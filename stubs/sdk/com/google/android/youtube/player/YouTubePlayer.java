// Stand-in for the YouTube Android Player API's player interface (a renderer; only the members the app calls).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setFullscreen(boolean fullscreen);

    void setFullscreenControlFlags(int flags);

    void setShowFullscreenButton(boolean show);

    void loadVideo(String videoId);

    void play();

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
