package news.detail.ui;

import com.lu.news.entity.UcNewsDetailSelfRenderingEntity;

import java.util.List;

/**
 * 列表加载指定任务的回调函数
 *
 */

public interface NewsLoadCallback {
    //成功返回情况下的回调
    void onResult(final List<UcNewsDetailSelfRenderingEntity> data);
    //失败情况下的回调
    void onFailure();
    //没有网络时的回调（未发请求）
    void onNoNetwork();
}
