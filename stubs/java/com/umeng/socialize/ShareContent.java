package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

/**
 * Stand-in for the Umeng share SDK's share content: text and one media object.
 */
public class ShareContent {
    public String mText;
    public String mTitle;
    public BaseMediaObject mMedia;
}
