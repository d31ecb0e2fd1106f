package com.lu.figerflyads.bean;

/**
 * 列表中已取得的一条广告：广告对象本身、它的素材信息，以及它是否已是最低出价。
 */
public class ReforceAdBean {
    public Object objectAd;
    public MediaInfo mediaInfo;
    public boolean isLowestEcpm;
}
