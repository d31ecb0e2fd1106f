package com.lu.figerflyads.bean;

/**
 * 开屏广告
 */
public class SplashAd {
}
