// Stand-in for the YouTube player library (a renderer): called when the player view is ready to take commands.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
