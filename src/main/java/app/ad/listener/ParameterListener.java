package app.ad.listener;

/**
 * 广告展示后回传其广告位参数。
 */
public interface ParameterListener<T> {
    void onParameterReady(T result);
}
