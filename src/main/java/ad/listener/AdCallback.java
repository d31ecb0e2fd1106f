package ad.listener;

/**
 * Click on a shown ad; the handler opens the ad's page or target.
 *
 * @param <T> the clicked material (MediaInfo)
 */
public interface AdCallback<T> {

    void onAdClick(T result);
}
