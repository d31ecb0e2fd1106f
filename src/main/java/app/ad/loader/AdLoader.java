/*
 * Contract for feed sources that report a page's items through AdCallback and can be released.
 */
package app.ad.loader;

import java.util.Map;

import app.infoflow.webpage.AdCallback;

//ad的获取
public interface AdLoader {
    public void load(boolean isFirstPage, Map<String, Object> adInfo, AdCallback callback);
    public void release();
}
