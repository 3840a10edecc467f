// Stand-in for the YouTube player library (a renderer): the commands the app gives a player.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayer {
    boolean addListener(YouTubePlayerListener listener);

    void loadVideo(String videoId, float startSeconds);

    void pause();
}
