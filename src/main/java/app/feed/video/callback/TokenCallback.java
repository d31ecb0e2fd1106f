package app.feed.video.callback;

/**
 * Result of a Toutiao access token request.
 */
public interface TokenCallback {
    void onSuccess(String token);

    void onFailure();
}
