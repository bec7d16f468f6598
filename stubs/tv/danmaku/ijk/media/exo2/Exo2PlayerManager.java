/*
 * Stand-in for GSYVideoPlayer's ExoPlayer add-on (not served by any registry here): the player
 * manager class that PlayerFactory is handed. No video is decoded here.
 */
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
