package ad.listener;

/**
 * Answer of an ad request: the loaded material, or a failure ("no ad").
 *
 * @param <T> the material, one MediaInfo or a list of them
 */
public interface AdListener<T> {

    void onAdLoaded(T result);

    void onAdFailed();
}
