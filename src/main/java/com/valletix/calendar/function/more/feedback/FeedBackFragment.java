/*
 * Shows the feedback conversation as a chat list and submits new feedback. onCreateView calls
 * initViews, which wires the views, loads past exchanges, and sets up the submitter and the
 * keyboard listener. loadReplies either rebuilds the list from the in-memory history in
 * AppConfig.chatHistory, or falls back to the reply presenter, whose list callback then runs
 * loadHistory. Sending reads the input, checks the network and the text, and appends the sent row
 * only after the submitter reports success. The shared history is saved under a preference key and
 * dropped from memory in onDestroy.
 */
package com.valletix.calendar.function.more.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.feedback.util.FeedBackReplyPresenter;
import com.lu.recommendapp.base.BaseFragment;
import com.lu.textsize.TextSizeManager;
import com.lu.view.practicalRecyclerview.PracticalRecyclerView;

import java.util.List;

import app.core.AppConfig;
import app.common.SpUtils;
import app.feedback.FeedbackListCallback;
import app.feedback.FeedbackResultCallback;
import app.feedback.ui.FeedbackSubmitter;
import app.core.net.state.NetworkUtils;
import app.textsize.TextSizeHelper;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.broadcast.KeyboardHeightObserver;
import app.feedback.list.FeedBackAdapter;
import app.feedback.list.UserIconHelper;

public class FeedBackFragment extends BaseFragment implements View.OnClickListener {


    public LinearLayout bottomBar;
    public RelativeLayout inputBar;
    public EditText inputText;
    public TextView sendButton;
    public PracticalRecyclerView chatList;

    public LinearLayoutManager layoutManager;
    public FeedBackAdapter adapter;
    public String content;
    public int headerId;
    public FeedbackSubmitter chatHelper;
    public FeedBackReplyPresenter replyPresenter;


    /**
     * Preference flag stored under "auto_get_feedback", default false; it is set true after a
     * successful submission and reset by loadHistory when a fetch was pending.
     */
    public static boolean isAutoGetFeedback() {
        return SpUtils.getBoolean(MyApplication.getAppContext(), "auto_get_feedback", false);
    }

    public static void setAutoGetFeedback(boolean auto) {
        SpUtils.putBoolean(MyApplication.getAppContext(), "auto_get_feedback", auto);
    }

    /**
     * Rebuilds the adapter rows from the shared history. If chatHistory is already in memory it is
     * written to preferences under "CHAT_TAG"; otherwise it is read back from there, so the
     * history outlives the in-memory copy that onDestroy nulls. Example: two records, the first
     * with a reply and the second without, give three rows: sent, reply, sent.
     */
    public final void loadHistory() {
        // 准备数据 回复消息
        if (AppConfig.needFetch) {
            // Runs only when AppConfig.needFetch was set: auto-fetch and the reply-available flag
            // are both cleared, and needFetch itself is reset unconditionally just after.
            setAutoGetFeedback(false);
            AppConfig.hasFeedbackReply = false;
        }
        AppConfig.needFetch = false;

        if (AppConfig.chatHistory != null){
            SpUtils.saveList(getContext(), "CHAT_TAG", AppConfig.chatHistory);
        } else {
            AppConfig.chatHistory = SpUtils.loadList(getContext(), "CHAT_TAG", com.lu.feedback.bean.FeedBackBean.class);
        }

        if (AppConfig.chatHistory != null){
            for (com.lu.feedback.bean.FeedBackBean chat : AppConfig.chatHistory) {
                String question = chat.getFeedback_content();
                String answer = chat.getReply_content();
                // Rows are added without notifying (false) so that one notifyDataChanged after the
                // loop refreshes the list once.
                adapter.addItem(createSentBean(question), false);
                // A record whose reply is null or empty contributes only its sent row.
                if (!TextUtils.isEmpty(answer)) {
                    adapter.addItem(createReplyBean(answer, false), false);
                }
            }

            // Index size-1 is the newest row, so the list opens at the end of the conversation.
            chatList.get().scrollToPosition(adapter.getItems().size()-1);
            adapter.notifyDataChanged();
        }
    }

    /**
     * Maps the global text size setting to sizes for the send button and the input field; SMALL
     * and MIDDLE share the same sizes, and any other value leaves both views as they are.
     */
    public final void applyTextSize() {
        switch (TextSizeManager.currentSize) {
            case SMALL:
            case MIDDLE:
                TextSizeHelper.applySmall(sendButton);
                TextSizeHelper.applyMedium(inputText);
                break;
            case LARGE:
                TextSizeHelper.applyLarge(sendButton);
                TextSizeHelper.applyLarge(inputText);
                break;
            case MAX:
                TextSizeHelper.applyExtraLarge(sendButton);
                TextSizeHelper.applyLarge(inputText);
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 marks a reply row; replies rebuilt from history always pass vipContent false.
     */
    public final FeedBackBean createReplyBean(String answer, boolean vipContent) {
        FeedBackBean replyBean = new FeedBackBean();
        replyBean.setContent(answer);
        replyBean.setType(1);
        replyBean.setOpenVip(vipContent);

        return replyBean;
    }

    /**
     * Type 0 marks a sent row carrying the user icon id read in initViews, so headerId must be set
     * before this is called.
     */
    public final FeedBackBean createSentBean(String question) {
        FeedBackBean sendBean = new FeedBackBean();
        sendBean.setContent(question);
        sendBean.setType(0);
        sendBean.setHeaderId(headerId);

        return sendBean;
    }

    /**
     * When history is already in memory it is shown at once. Otherwise the presenter is created on
     * the first call and reused afterwards, and its list callback runs loadHistory.
     */
    public final void loadReplies() {
        if (AppConfig.chatHistory != null) {
            loadHistory();
            return;
        }
        if (replyPresenter == null) {
            replyPresenter = new FeedBackReplyPresenter(new FeedbackListCallback() {
                @Override
                public void onFeedbackList(List<com.lu.feedback.bean.FeedBackBean> data) {
                    loadHistory();
                }
            }, this);
        }
        replyPresenter.loadFeedbacks();

    }

    /**
     * Hides the soft keyboard using the window token of whichever view in the activity currently
     * has focus.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Order matters: headerId must be read before loadReplies builds sent rows, and the adapter
     * must be attached before loadReplies adds to it.
     */
    public final void initViews(View contentView) {
        headerId = UserIconHelper.getUserIconResId();

        bottomBar = contentView.findViewById(R.id.bottom_bar_feedback);
        inputBar = (RelativeLayout) contentView.findViewById(R.id.activity_feedback_input_layout_relayout);
        inputText = (EditText) contentView.findViewById(R.id.activity_feedback_edittext);
        sendButton = (TextView) contentView.findViewById(R.id.activity_feedback_send_textview);
        sendButton.setOnClickListener(this);

        chatList = (PracticalRecyclerView) contentView.findViewById(R.id.feedback_recyclerview);
        layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end makes a short conversation sit at the bottom, next to the input
        // bar.
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        adapter = new FeedBackAdapter();
        chatList.setAdapter(adapter);
        loadReplies();

        // 提交反馈
        chatHelper = new FeedbackSubmitter(getActivity());
        // Built-in alerts and the progress display are turned off, leaving the callback below as
        // the only response the user sees.
        chatHelper.setAlertEnabled(false);
        chatHelper.setProgressEnabled(false);
        chatHelper.setListener(new FeedbackResultCallback() {
            @Override
            public void onSuccess() {
                // Uses the content field captured in sendFeedback, so the new row shows exactly
                // the submitted text; this single add notifies at once (true).
                adapter.addItem(createSentBean(content), true);
                chatList.get().scrollToPosition(adapter.getItems().size() - 1);

                // Clears the input and sets the auto_get_feedback flag after a successful
                // submission.
                inputText.setText("");
                setAutoGetFeedback(true);
            }

            @Override
            public void onFailure() {
                Toast.makeText(getContext(), R.string.search_failed, Toast.LENGTH_SHORT).show();
            }
        });

        // While the keyboard is shown, the input bar is lifted by the keyboard height; when it
        // hides, the margin is reset to 0. Fresh LinearLayout params replace the existing ones
        // each time, and only while the input bar is visible.
        KeyboardHeightObserver.attach(getActivity(), new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = keyboardHeight;
                if (inputBar.getVisibility() == View.VISIBLE) {
                    inputBar.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = 0;
                if (inputBar.getVisibility() == View.VISIBLE) {
                    inputBar.setLayoutParams(layoutParams);
                }
            }
        });

        applyTheme();
        applyTextSize();
    }

    /**
     * Checks the network first, then that the text is non-empty; either failure shows a toast and
     * returns without submitting. The text is kept in content so the success callback can add it
     * as a row; the second submit argument is an empty string.
     */
    public final void sendFeedback() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), R.string.ao_feedback_no_net, Toast.LENGTH_SHORT).show();
            return;
        }
        content = inputText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), R.string.ao_question_null, Toast.LENGTH_SHORT).show();
            return;
        }
        hideKeyboard();

        chatHelper.submitFeedback(content, "");
    }

    public void applyTheme() {
        ReadModeViews.setBackgroundResources(ReadModeTheme.lineColor,
                bottomBar, chatList);
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor,
                inputBar);
        ReadModeViews.setTextViewColors(ReadModeTheme.accentColor,
                sendButton);
        ReadModeViews.setEditHintColors(ReadModeTheme.textAlpha99,
                inputText);

        ReadModeViews.setEditTextColors(ReadModeTheme.textColor,
                inputText);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before dispatch, so a double tap submits once.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.activity_feedback_send_textview) {
            sendFeedback();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, then wired by initViews before being returned.
        View fragmentRootView = inflater.inflate(R.layout.fragment_feedback, null);
        initViews(fragmentRootView);
        return fragmentRootView;
    }


    /**
     * Empties and drops the shared in-memory history, so the next loadReplies goes through the
     * presenter, and loadHistory reloads from preferences.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AppConfig.chatHistory != null) {
            AppConfig.chatHistory.clear();
        }
        AppConfig.chatHistory = null;
    }

    @Override
    public String getPageName() {
        return "意见反馈Fragment界面";
    }
}
