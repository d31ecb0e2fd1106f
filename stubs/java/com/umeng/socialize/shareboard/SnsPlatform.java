package com.umeng.socialize.shareboard;

/**
 * Stand-in for the Umeng share SDK's share-board entry.
 */
public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public String mIcon;
    public String mGrayIcon;
}
