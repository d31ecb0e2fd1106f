/*
 * Two no-argument callbacks, one for success and one for failure of an operation.
 */
package app.feedback;

public interface FeedbackResultCallback {
    void onSuccess();

    void onFailure();
}
