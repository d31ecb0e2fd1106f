package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform list (the platforms the app names).
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, SMS, EMAIL, MORE,
    EVERNOTE, FLICKR, FOURSQUARE, INSTAGRAM, LINKEDIN, PINTEREST, POCKET, TUMBLR, YNOTE
}
