package com.lu.enums;

/**
 * 视频内容来源：头条、百度，或其他
 */
public enum VideoType {
    TOU_TIAO,
    BAI_DU,
    OTHER
}
