/*
 * Converts one Baidu content record (IBasicCPUData) into the app's feed models. It builds either
 * an ArticleItemTypeEntity, whose ArticleItem style depends on which images the record carries, or
 * a VideoInfoEntity. Both results keep a reference to the original record and the channel passed
 * in.
 */
package com.lu.news.baidu.bean;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.lu.news.braterio.bean.AuthorEntity;
import com.lu.news.braterio.bean.VideoInfoEntity;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.enums.BaiDuChannel;
import com.valletix.calendar.utils.DateStyle;
import com.uc.application.infoflow.model.bean.dataitem.Poster;
import com.uc.application.infoflow.model.bean.dataitem.Thumbnail;
import com.uc.application.infoflow.model.bean.dataitem.Video;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import java.util.ArrayList;
import java.util.List;

import app.device.DateUtils;

public class BaiDuArticleItem {
    private IBasicCPUData iBasicCPUData;

    public BaiDuArticleItem(IBasicCPUData iBasicCPUData){
        this.iBasicCPUData = iBasicCPUData;
    }

    public ArticleItemTypeEntity getArticleItemTypeEntity(BaiDuChannel baiDuChannel){
        ArticleItemTypeEntity articleItemTypeEntity = new ArticleItemTypeEntity();
        // A fresh entity may not come with an ArticleItem, so one is created before it is filled.
        if (articleItemTypeEntity.getArticleItem() == null) {
            articleItemTypeEntity.setArticleItem(new ArticleItem());
        }

        ArticleItem articleItem = articleItemTypeEntity.getArticleItem();
        List<String> imageUrls = iBasicCPUData.getImageUrls();
        List<String> smallImageUrls = iBasicCPUData.getSmallImageUrls();
        // Style 4 stays only when the record has no small images, no large images and no thumb
        // URL, leaving the item without media.
        articleItem.style_type=4;
        if(smallImageUrls!=null&&smallImageUrls.size()>0){
            // One or two small images give style 1 with only the first image as thumbnail.
            if(smallImageUrls.size()<=2) {
                articleItem.style_type=1;
                Thumbnail thumbnail=new Thumbnail();
                thumbnail.setUrl(smallImageUrls.get(0));
                if (articleItem.thumbnails == null) {
                    articleItem.thumbnails = new ArrayList<>();
                }
                articleItem.thumbnails.add(thumbnail);
            }
            else {
                // Three or more small images give style 5 with exactly the first three. For
                // example, five small images yield three thumbnails, and the rest are dropped.
                for (int i = 0; i < 3; i++) {
                    articleItem.style_type=5;
                    Thumbnail thumbnail=new Thumbnail();
                    thumbnail.setUrl(smallImageUrls.get(i));
                    if (articleItem.thumbnails == null) {
                        articleItem.thumbnails = new ArrayList<>();
                    }
                    articleItem.thumbnails.add(thumbnail);
                }
            }
        }
        else if(imageUrls!=null&&imageUrls.size()>0){
            // This branch is reached only when there are no small images. The first large image
            // becomes the single thumbnail with style 3.
            articleItem.style_type=3;
            Thumbnail thumbnail=new Thumbnail();
            thumbnail.setUrl(imageUrls.get(0));
            if (articleItem.thumbnails == null) {
                articleItem.thumbnails = new ArrayList<>();
            }
            articleItem.thumbnails.add(thumbnail);
        }
        else if(!TextUtils.isEmpty(iBasicCPUData.getThumbUrl())){
            // A record with only a thumb URL is treated as video, style 115. The thumb becomes the
            // poster, and the record's duration becomes the length.
            articleItem.style_type=115;
            Video video=new Video();
            Poster poster=new Poster();
            poster.setUrl(iBasicCPUData.getThumbUrl());
            video.setPoster(poster);
            video.setLength(iBasicCPUData.getDuration());
            if (articleItem.videos == null) {
                articleItem.videos = new ArrayList<>();
            }
            articleItem.videos.add(video);
        }

        if(articleItem.source_name==null){
            articleItem.source_name="";
        }
        articleItem.source_name=iBasicCPUData.getAuthor();
        if(articleItem.title==null){
            articleItem.title="";
        }
        articleItem.title=iBasicCPUData.getTitle();
        articleItem.cmt_cnt=iBasicCPUData.getCommentCounts();
        // The update time string is parsed with DateStyle.YYYY_MM_DD_HH_MM_SS and stored as the
        // Date's millisecond value. If parseDate returns null, getTime() throws.
        articleItem.publish_time= DateUtils.parseDate(iBasicCPUData.getUpdateTime(),DateStyle.YYYY_MM_DD_HH_MM_SS).getTime();
        articleItemTypeEntity.setiBasicCPUData(getiBasicCPUData());
        articleItemTypeEntity.setNewsSourceType(4);
        articleItemTypeEntity.setBaiDuChannel(baiDuChannel);
        return articleItemTypeEntity;
    }

    public VideoInfoEntity getVideoInfoEntity(BaiDuChannel baiDuChannel){
        VideoInfoEntity entity=new VideoInfoEntity();

        entity.setTitle(iBasicCPUData.getTitle());
        entity.setCover(iBasicCPUData.getThumbUrl());
        AuthorEntity author=new AuthorEntity();
        author.setName(iBasicCPUData.getAuthor());
        entity.setAuthor(author);
        entity.setDuration(iBasicCPUData.getDuration());
        // Same parse as the article path, with the result cast to int for setPublicTime.
        entity.setPublicTime((int) DateUtils.parseDate(iBasicCPUData.getUpdateTime(), DateStyle.YYYY_MM_DD_HH_MM_SS).getTime());
        entity.setiBasicCPUData(getiBasicCPUData());
        entity.setBaiDuChannel(baiDuChannel);
        return entity;
    }

    public IBasicCPUData getiBasicCPUData() {
        return iBasicCPUData;
    }

    public void setiBasicCPUData(IBasicCPUData iBasicCPUData) {
        this.iBasicCPUData = iBasicCPUData;
    }
}
