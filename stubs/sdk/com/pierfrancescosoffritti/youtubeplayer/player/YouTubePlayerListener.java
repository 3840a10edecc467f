// Stand-in for the YouTube player library (a renderer): events a player reports to its listeners.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerListener {
    void onReady();
}
