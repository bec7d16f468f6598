/*
 * Stand-in for GSYVideoPlayer's CacheFactory (not served by any registry here): keeps the cache
 * manager class that the app chooses.
 */
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
  private static Class<?> sCacheManager;

  public static void setCacheManager(Class<?> cacheManager) {
    sCacheManager = cacheManager;
  }
}
