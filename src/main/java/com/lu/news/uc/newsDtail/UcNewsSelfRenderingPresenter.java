/*
 * Turns a fetched news page into an ordered list of render entities tagged by data type: 1 title,
 * 2 text paragraph, 3 image, 4 source and publish time, 5 footer. loadDetail checks connectivity,
 * requests the URL and passes the response to parseBody. parseBody prefers the JSON assigned after
 * the xissJsonData marker inside the body and hands it to buildFromJson. Otherwise it falls back
 * to parseHtml, which runs parseHeader and then parseArticle on one shared list. The view gets the
 * list, or null when the request fails, no usable markup is found or parsing throws.
 */
package com.lu.news.uc.newsDtail;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lu.base.BaseApplication;
import com.lu.base.BasePresenter;
import com.lu.news.entity.UcNewsDetailJsonEntity;
import com.lu.news.entity.UcNewsDetailSelfRenderingEntity;

import ad.params.AdManager;
import lib.core.data.net.ApiClient;
import app.network.callback.ApiCallbacks.ResultListener;
import news.detail.ui.NewsLoadCallback;
import app.core.net.state.NetworkUtils;
import app.device.CrashHandler;
import app.device.DeviceInfoCache;
import app.device.Logger;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 浏览器新闻自渲染详情
 */
public class UcNewsSelfRenderingPresenter extends BasePresenter<NewsLoadCallback> {
    public UcNewsSelfRenderingPresenter(NewsLoadCallback newsLoadCallback, LifecycleOwner presenterLifecycle) {
        super(newsLoadCallback, presenterLifecycle);
    }

    /**
     * 加载新闻详情（通常是html格式）
     */
    public void loadDetail(String sUrl){
        // Without a connection the view is told at once and no request is made, so onResult is not
        // called in that case.
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
            view.onNoNetwork();
            return;
        }

         // The request is keyed by the current process name; a null view skips both parsing and
         // delivery.
         ApiClient.getInstance().request(DeviceInfoCache.getInstance().getProcessName(), null, sUrl, new ResultListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (view != null) {
                    List<UcNewsDetailSelfRenderingEntity> data = parseBody(responseBody);
                    view.onResult(data);
                }
            }
            @Override
            public void onError(String result) {
                // Errors reach the view as a null list, the same value parseBody yields when
                // nothing can be extracted.
                if (view != null) {
                    view.onResult(null);
                }
            }
        });
    }

    /**
     * 解析html
     */
    public final List<UcNewsDetailSelfRenderingEntity> parseHtml(String htmlStr){
        //1. 处理标题
        List<UcNewsDetailSelfRenderingEntity> data = new ArrayList<>();
        // The header is parsed first so the title entity comes before the body paragraphs in the
        // list.
        parseHeader(htmlStr, data);

        //2.处理文章主题
        parseArticle(htmlStr, data);

        return data;
    }

    /**
     * 解析标题
     */
    public final void parseHeader(String htmlStr, List<UcNewsDetailSelfRenderingEntity> data){
        String headerFlag1 = "<header class=\"article-header\">";
        String headerFlag2 = "</header>";
        // Both markers must be present; if either is missing, nothing is added and the list is
        // left unchanged.
        if(htmlStr.contains(headerFlag1) && htmlStr.contains(headerFlag2)){
            //1. 获取标题字符串
            int startIndex = htmlStr.indexOf(headerFlag1) + headerFlag1.length();
            // This is the first "</header>" after the opening marker.
            int endIndex = htmlStr.indexOf(headerFlag2, startIndex);
            String headerSection = htmlStr.substring(startIndex, endIndex);

            if (BaseApplication.isSdkInitialized()) {
                Logger.info("article截取后标题：" + headerSection);
            }

            //2. 解析标题
            if(headerSection.contains("<h1>") && headerSection.contains("</h1>")){
                // Takes the text between the first <h1> and the first </h1> in the header section;
                // e.g. "<h1>News</h1>" gives start 4, end 8 and title "News", keeping any inner
                // markup.
                int startIndex1 = headerSection.indexOf("<h1>") + "<h1>".length();
                int endIndex1 = headerSection.indexOf("</h1>");
                String title = headerSection.substring(startIndex1, endIndex1);
                addTitle(title, data);
            }
        }
    }

    /**
     * 解析文章主题
     */
    public final void parseArticle(String htmlStr, List<UcNewsDetailSelfRenderingEntity> data){
        //1.先截取article 内容
        String artilceLabelStart = "<article class=\"article-content\">";
        String artilceLabelEnd = "</article>";

        // Content starts right after the opening article marker and stops at the first </article>
        // in the text.
        int startIndex = htmlStr.indexOf(artilceLabelStart) + artilceLabelStart.length();
        int endIndex = htmlStr.indexOf(artilceLabelEnd);

        String articleStr = htmlStr.substring(startIndex, endIndex);

        if (BaseApplication.isSdkInitialized()) {
            Logger.info("article截取后内容：" + articleStr);
        }

        //2. 对 <p> </p> 进行截取，收集正文文字段落
        articleStr = articleStr.replace("<p>", "");
        // Removing every <p> and splitting on </p> gives one piece per paragraph; e.g.
        // "<p>A</p><p>B</p>" becomes "A" and "B". Text between paragraphs, such as whitespace,
        // becomes its own piece.
        String articleTags[] = articleStr.split("</p>");
        //3.逐个添加
        for (String articleTag : articleTags){
            // Empty pieces, such as the one between two adjacent </p> tags, are skipped.
            if(TextUtils.isEmpty(articleTag)) continue;
            // A piece counts as an image only when it begins with <img; an image tag preceded by
            // text is added as text.
            if(articleTag.startsWith("<img")){
                //含有图片标记
                parseImage(articleTag, data);
            }else{
                //添加文本
                UcNewsDetailSelfRenderingEntity textEntity = createTextEntity(articleTag);
                data.add(textEntity);
            }
        }
    }

    /**
     * 文章来源和发表时间
     */
    public final void addSource(String source, long publishTime, List<UcNewsDetailSelfRenderingEntity> data){
        // A source entry needs both a non-empty name and a positive publish time; otherwise
        // nothing is added.
        if (TextUtils.isEmpty(source) || publishTime <= 0) {
            return;
        }
        UcNewsDetailSelfRenderingEntity sourceEntity = new UcNewsDetailSelfRenderingEntity();
        sourceEntity.setDataType(4);
        sourceEntity.setSource_name(source);
        sourceEntity.setPublish_time(publishTime);
        data.add(sourceEntity);
    }

    /**
     * 真实 h5 网页中的 data-json 渲染
     * @return  按正确顺序返回新闻标题，来源，段落，图片
     */
    public final List<UcNewsDetailSelfRenderingEntity> buildFromJson(UcNewsDetailJsonEntity detailJsonEntity){
        // A null JSON entity yields null rather than an empty list.
        if(detailJsonEntity != null){
            List<UcNewsDetailSelfRenderingEntity> data = new ArrayList<>();

            //添加标题
            String title = detailJsonEntity.getTitle();
            // The title entity is added even when the title is null or empty.
            addTitle(title, data);

            //添加来源
            String source = detailJsonEntity.getSource_name();
            long pubTime = detailJsonEntity.getPublish_time();
            addSource(source, pubTime, data);

            //添加正文
            List<UcNewsDetailJsonEntity.ImageEntity> imageEntities = detailJsonEntity.getImages();
            String content = detailJsonEntity.getContent();
            // With no text content, all images are appended in their listed order.
            if(TextUtils.isEmpty(content)){
                //内容全是图片
                if(imageEntities != null && imageEntities.size()>0){
                    for(UcNewsDetailJsonEntity.ImageEntity imageEntity : imageEntities){
                        UcNewsDetailSelfRenderingEntity imgData = createImageEntity(imageEntity);
                        data.add(imgData);
                    }
                }
            }else{
                //多种情形，混合类型
                content = content.replace("<p>","");
                // Content is split into paragraphs the same way as in parseArticle. Image
                // positions are marked in the text by placeholders numbered from 0 and consumed in
                // increasing order.
                String contentTags[] = content.split("</p>");
                //逐个截取字串，复制
                boolean hasImage = imageEntities != null && imageEntities.size() > 0;
                int imgMax = hasImage ? imageEntities.size() : 0;
                // imgIndex is shared across paragraphs, so placeholder numbering continues from
                // one paragraph to the next.
                int imgIndex = 0;
                for(String tag : contentTags){
                    //含图片情形
                    if(hasImage){
                        //前面是图片
                        String imgTag = imagePlaceholder(imgIndex);
                        // Leading placeholders are consumed while the piece begins with the next
                        // expected number; e.g. "<!--{img:0}--><!--{img:1}-->Hi" adds images 0 and
                        // 1 and leaves "Hi".
                        while(tag.startsWith(imgTag)){
                            // A placeholder numbered past the end of the image list is still
                            // stripped but adds no entity.
                            if (imgIndex < imgMax) {
                                UcNewsDetailSelfRenderingEntity imgEntity = createImageEntity(imageEntities.get(imgIndex));
                                data.add(imgEntity);
                            }
                            // replace removes every occurrence of this placeholder in the piece,
                            // not only the leading one.
                            tag = tag.replace(imgTag, "");
                            imgIndex++;
                            imgTag = imagePlaceholder(imgIndex);
                        }

                        //后面是图片
                        while(tag.endsWith(imgTag)){
                            if (imgIndex < imgMax) {
                                UcNewsDetailSelfRenderingEntity imgEntity = createImageEntity(imageEntities.get(imgIndex));
                                data.add(imgEntity);
                            }
                            tag = tag.replace(imgTag, "");
                            imgIndex++;
                            imgTag = imagePlaceholder(imgIndex);
                        }
                    }

                    // A placeholder in mid-paragraph or out of sequence is not matched and stays
                    // in the text; a piece left empty after stripping adds no text entity.
                    if(!TextUtils.isEmpty(tag)){
                        UcNewsDetailSelfRenderingEntity textEntity = createTextEntity(tag);
                       data.add(textEntity);
                    }
                }
            }

            //添加网站的footer
            if(!AdManager.getInstance().isAdEnabled()){
                UcNewsDetailSelfRenderingEntity footerEntity = createFooter();
                data.add(footerEntity);
            }

            return data;
        }
        return null;
    }

    /**
     * 添加标题
     */
    public final void addTitle(String title, List<UcNewsDetailSelfRenderingEntity> data) {
        // Type 1 marks a title, which both parseHeader and buildFromJson add first.
        UcNewsDetailSelfRenderingEntity titleEntity = new UcNewsDetailSelfRenderingEntity();
        titleEntity.setDataType(1);
        titleEntity.setContent(title);
        data.add(titleEntity);
    }

    /**
     * 生成图片占位符
     * @return <!--{img:0}-->
     */
    public final String imagePlaceholder(int index) {
        // e.g. index 2 gives "<!--{img:2}-->", the exact string buildFromJson matches at paragraph
        // edges.
        return "<!--{img:" + index + "}-->";
    }

    /**
     * 生成文字块实体
     */
    public final UcNewsDetailSelfRenderingEntity createTextEntity(String tag) {
        UcNewsDetailSelfRenderingEntity textEntity = new UcNewsDetailSelfRenderingEntity();
        // Type 2 marks a text block; its content keeps any inline markup left in the paragraph.
        textEntity.setDataType(2);
        textEntity.setContent(tag);
        return textEntity;
    }

    /**
     * 生成图片块实体
     */
    public final UcNewsDetailSelfRenderingEntity createImageEntity(UcNewsDetailJsonEntity.ImageEntity imageEntity) {
        UcNewsDetailSelfRenderingEntity imgEntity = new UcNewsDetailSelfRenderingEntity();
        // Type 3 marks an image; URL, height and width are copied from the JSON image entry.
        imgEntity.setDataType(3);
        imgEntity.setImgUrl(imageEntity.getUrl());
        imgEntity.setHeight(imageEntity.getHeight());
        imgEntity.setWidth(imageEntity.getWidth());
        return imgEntity;
    }

    /**
     * 生成图片块实体
     */
    public final UcNewsDetailSelfRenderingEntity createImage(String imgUrl,int imgWidth, int imgHeight) {
        // Builds the same type 3 entity as createImageEntity, but from values parsed out of an img
        // tag; note that width comes before height in the arguments.
        UcNewsDetailSelfRenderingEntity imgEntity = new UcNewsDetailSelfRenderingEntity();
        imgEntity.setDataType(3);
        imgEntity.setImgUrl(imgUrl);
        imgEntity.setHeight(imgHeight);
        imgEntity.setWidth(imgWidth);
        return imgEntity;
    }


    /**
     * 生成网站的尾巴
     */
    public final UcNewsDetailSelfRenderingEntity createFooter(){
        UcNewsDetailSelfRenderingEntity footerEntity = new UcNewsDetailSelfRenderingEntity();
        // The type 5 footer carries no other data.
        footerEntity.setDataType(5);
        return footerEntity;
    }


    /**
     * 解析 h5 网页
     */
    public final List<UcNewsDetailSelfRenderingEntity> parseBody(ResponseBody body){
        try {
            // string() reads the whole body. Any failure here or later is caught, logged when the
            // SDK is initialized, and turned into null.
            String bodyStr = body.string();

            //优先寻找 json，方便解析
            String bodyLabelStart = "<body";
            String bodyLabelEnd = "</body>";
            if(bodyStr.contains(bodyLabelStart) && bodyStr.contains(bodyLabelEnd)){
                // s runs from the first "<body" to the first "</body>", so it holds the opening
                // tag and everything inside the body.
                int startIndex = bodyStr.indexOf(bodyLabelStart);
                int endIndex = bodyStr.indexOf(bodyLabelEnd);
                String s = bodyStr.substring(startIndex, endIndex);
                String jsonFlag = "xissJsonData";
                if(s.contains(jsonFlag)){
                    //截取json
                    int index = s.indexOf(jsonFlag);
                    s = s.substring(index);

                    // The JSON runs from the first "{" to the first "};" and keeps the closing
                    // brace; e.g. "xissJsonData = {"a":1};" gives {"a":1}.
                    int startIndex2 = s.indexOf("{");
                    int endIndex2 = s.indexOf("};");
                    s = s.substring(startIndex2, endIndex2 + 1);

                    if (BaseApplication.isSdkInitialized()) {
                        Logger.info("截取后的数据：" + s);
                    }

                    //解析json
                    Gson gson = new Gson();
                    // Malformed JSON makes Gson throw, which ends in the catch below.
                    UcNewsDetailJsonEntity ucNewsDetailEntity = gson.fromJson(s, UcNewsDetailJsonEntity.class);

                    //清理数据，渲染
                    return  buildFromJson(ucNewsDetailEntity);
                }else{
                    //直接找article
                    String articleLabelStart = "<article class=\"article-content\">";
                    String articleLabelEnd = "</article>";
                    // Without both article markers the method falls through and returns null.
                    if(s.contains(articleLabelStart) && s.contains(articleLabelEnd)){
                        // parseHtml gets the body slice, not the full page, so the header search
                        // also sees only the body.
                        return parseHtml(s);
                    }
                }
            }else{
                return null;
            }
        } catch (Exception e) {
            if (BaseApplication.isSdkInitialized()) {
                Logger.info("解析异常： " + CrashHandler.getStackTraceText(e));
            }
        }

        return null;
    }

    /**
     * 解析图片，生成对象
     */
    public final void parseImage(String imgTag, List<UcNewsDetailSelfRenderingEntity> data) {
        //先列出所 data-src, 
        // data-height, 
        // data-width
        int imgHeight = 0, imgWidth = 0;
        String imgUrl = null;
        // Each space-separated piece is matched by attribute-name prefix; a later piece with the
        // same name overwrites an earlier value.
        String [] imeTagAttrs = imgTag.split(" ");
        for(String imeTagAttr : imeTagAttrs){
            if(imeTagAttr.startsWith("data-src")){
                imgUrl = extractAttrValue(imeTagAttr);
            }else if(imeTagAttr.startsWith("data-height")){
                // A non-numeric value makes parseIntAttr throw, which ends the whole parse when
                // reached from parseBody.
                imgHeight = parseIntAttr(imeTagAttr);
            }else if(imeTagAttr.startsWith("data-width")){
                imgWidth = parseIntAttr(imeTagAttr);
            }
        }

        //创建 image 实体
        if(!TextUtils.isEmpty(imgUrl)){
            UcNewsDetailSelfRenderingEntity imgEntity = createImage(imgUrl, imgWidth, imgHeight);
            data.add(imgEntity);
        }
    }

    /**
     * 解析属性值，如 data-src="xxxxx"
     */
    public final String extractAttrValue(String attr){
        // Takes the text between the first and last double quote; e.g. data-src="a.jpg"> gives
        // a.jpg, dropping the closing bracket after the quote.
        int start = attr.indexOf("\"");
        int end = attr.lastIndexOf("\"");
        return attr.substring(start + 1, end);
    }

    /**
     * 解析属性值，如 data-height="1000"
     */
    public final int parseIntAttr(String attr){
        int start = attr.indexOf("\"");
        int end = attr.lastIndexOf("\"");
        // e.g. data-height="1000" gives start 12 and end 17, so the value is "1000", parsed to
        // 1000.
        String value = attr.substring(start + 1, end);
        return Integer.parseInt(value);
    }
}
