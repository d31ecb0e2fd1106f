/*
 * Declares a single callback that hands a list of FeedBackBean entries to its receiver.
 */
package app.feedback;

import com.lu.feedback.bean.FeedBackBean;

import java.util.List;

public interface FeedbackListCallback {
    void onFeedbackList(List<FeedBackBean> list);
}
