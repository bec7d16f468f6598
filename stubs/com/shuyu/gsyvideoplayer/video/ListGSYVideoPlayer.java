/*
 * Stand-in for GSYVideoPlayer's ListGSYVideoPlayer (not served by any registry here): a player
 * over a play list, holding the list and the index that plays.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps a play list and the index that plays: setUp stores both and hands the chosen entry's url
 * and title to the base player, and playNext moves to the next entry until the last.
 */
public abstract class ListGSYVideoPlayer extends GSYBaseVideoPlayer {
  protected List<GSYVideoModel> mUriList = new ArrayList<>();
  protected int mPlayPosition;
  protected long mSaveChangeViewTIme;

  public ListGSYVideoPlayer(Context context) {
    super(context);
  }

  public ListGSYVideoPlayer(Context context, Boolean fullFlag) {
    super(context, fullFlag);
  }

  public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position) {
    return setUp(url, cacheWithPlay, position, null, new HashMap<>(), true);
  }

  public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position,
      File cachePath, Map<String, String> mapHeadData, boolean changeState) {
    mUriList = url;
    mPlayPosition = position;
    mMapHeadData = mapHeadData;
    GSYVideoModel model = url.get(position);
    if (mTitleTextView != null && model.getTitle() != null) {
      mTitleTextView.setText(model.getTitle());
    }
    return setUp(model.getUrl(), cacheWithPlay, cachePath, model.getTitle(), changeState);
  }

  /** Plays the entry after the current one; false at the end of the list. */
  public boolean playNext() {
    if (mPlayPosition >= mUriList.size() - 1) {
      return false;
    }
    mSaveChangeViewTIme = 0;
    setUp(mUriList, mCache, mPlayPosition + 1, null, mMapHeadData, false);
    startPlayLogic();
    return true;
  }

  @Override
  protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
    ((ListGSYVideoPlayer) to).mUriList = ((ListGSYVideoPlayer) from).mUriList;
    ((ListGSYVideoPlayer) to).mPlayPosition = ((ListGSYVideoPlayer) from).mPlayPosition;
    super.cloneParams(from, to);
  }
}
