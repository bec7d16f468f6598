/*
 * Stand-in for GSYVideoPlayer's ExoPlayer add-on (not served by any registry here): the cache
 * manager class that CacheFactory is handed. Nothing is cached here.
 */
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
