package app.push;

import java.util.List;

/**
 * 各推送平台的标签管理：本机只订阅一个标签（topic），查询到的其余标签退订。
 * appSecret 为平台接口的授权串。
 */
public abstract class PushTagBase<T> {

    public interface TagListCallback {
        /** list 为服务端当前的标签，查询失败时为 null */
        void onTagList(List<String> list, boolean isFromCache);
    }

    public String appSecret;
    public String topic;

    /** 把接口结果中的标签列表交给 callback */
    public abstract void deliverTagList(T result, TagListCallback callback);

    /** 查询本机已订阅的标签 */
    public abstract void queryTags(TagListCallback callback);

    /** 退订全部标签 */
    public abstract void removeAllTags();
}
