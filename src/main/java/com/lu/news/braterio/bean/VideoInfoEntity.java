/*
 * Serializable row model for a video list, used for both video items and ad items. item_type tells
 * the adapter which kind a row is, through itemType(). Ad rows also carry a Baidu IBasicCPUData or
 * a ReforceAdBean, alongside the usual video fields such as title, cover, author and counts.
 */
package com.lu.news.braterio.bean;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.lu.figerflyads.bean.ReforceAdBean;
import com.lu.news.uc.enums.BaiDuChannel;

import java.io.Serializable;

import app.core.webtheme.list.AdEntity2;
import lib.common.adapter.entity.ItemTypeProvider;

public class VideoInfoEntity implements Serializable, AdEntity2, ItemTypeProvider {

  /**
   * Values for item_type: VIDEO (0) is the default, the two ad styles are 1 and 2, and
   * VIDEO_STYLE1 is 101.
   */
  public static final int VIDEO = 0;
  public static final int AD_STYLE_BIG_PIC = 1;  //大图
  public static final int AD_STYLE_SMALL_PIC = 2;  //小图

  public static final int VIDEO_STYLE1 = 101;

  private String id;
  private String title;
  private String cover;
  private int duration;
  private int playCnt;
  private int publicTime;
  private AuthorEntity author;
  private String extData;
  private String catNames;
  private int size;
  private BaiDuChannel baiDuChannel;
  /**
   * Ad payload from the Baidu SDK. It is set only on rows that represent Baidu ads.
   */
  private IBasicCPUData iBasicCPUData;
  private ReforceAdBean reforceAdBean;
  /**
   * Starts as VIDEO, so a row filled only through the other setters is treated as a video until
   * setItem_type changes it.
   */
  private int item_type = VIDEO;

  public AuthorEntity getAuthor() {
    return author;
  }

  public BaiDuChannel getBaiDuChannel() {
    return baiDuChannel;
  }

  public String getCatNames() {
    return catNames;
  }

  public String getCover() {
    return cover;
  }

  public int getDuration() {
    return duration;
  }

  public String getExtData() {
    return extData;
  }

  public String getId() {
    return id;
  }

  public int getItem_type() {
    return item_type;
  }

  public int getPlayCnt() {
    return playCnt;
  }

  public int getPublicTime() {
    return publicTime;
  }

  public ReforceAdBean getReforceAdBean() {
    return reforceAdBean;
  }

  public int getSize() {
    return size;
  }

  public String getTitle() {
    return title;
  }

  public IBasicCPUData getiBasicCPUData() {
    return iBasicCPUData;
  }

  @Override
  public int itemType() {
    return item_type;
  }

  public void setAuthor(AuthorEntity author) {
    this.author = author;
  }

  public void setBaiDuChannel(BaiDuChannel baiDuChannel) {
    this.baiDuChannel = baiDuChannel;
  }

  public void setCatNames(String catNames) {
    this.catNames = catNames;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setExtData(String extData) {
    this.extData = extData;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Changing this changes the view type the adapter chooses for the row, because itemType() reads
   * the same field.
   */
  public void setItem_type(int item_type) {
    this.item_type = item_type;
  }

  public void setPlayCnt(int playCnt) {
    this.playCnt = playCnt;
  }

  public void setPublicTime(int publicTime) {
    this.publicTime = publicTime;
  }

  public void setReforceAdBean(ReforceAdBean reforceAdBean) {
    this.reforceAdBean = reforceAdBean;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setiBasicCPUData(IBasicCPUData iBasicCPUData) {
    this.iBasicCPUData = iBasicCPUData;
  }

  @Override
  public String toString() {
    // Lists only the plain data fields. baiDuChannel, iBasicCPUData, reforceAdBean and item_type
    // are left out.
    return "VideoInfoEntity{" +
            "id='" + id + '\'' +
            ", title='" + title + '\'' +
            ", cover='" + cover + '\'' +
            ", duration=" + duration +
            ", playCnt=" + playCnt +
            ", publicTime=" + publicTime +
            ", author=" + author +
            ", extData='" + extData + '\'' +
            ", catNames='" + catNames + '\'' +
            ", size=" + size +
            '}';
  }


}
