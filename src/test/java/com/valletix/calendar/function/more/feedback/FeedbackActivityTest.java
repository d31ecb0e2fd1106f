package com.valletix.calendar.function.more.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valletix.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.MainActivity;
import com.valletix.calendar.function.more.SetActivity;
import start.MainLooper;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FeedbackActivityTest {

    @Test
    public void emptyMessageIsRefused() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.activity_feedback_edittext);
        input.setText("");
        FastClickUtil.lastClickTime = 0;
        screen.findViewById(R.id.activity_feedback_send_textview).performClick();
        assertEquals(screen.getString(R.string.ao_question_null), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aSendThatCannotReachTheServerIsReported() throws Exception {
        // No stub server runs, so the feedback host cannot be reached.
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.activity_feedback_edittext);
        Shadows.shadowOf(screen).setCurrentFocus(input);
        input.setText("生日提醒没有响");
        FastClickUtil.lastClickTime = 0;
        screen.findViewById(R.id.activity_feedback_send_textview).performClick();
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(screen.getString(R.string.search_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("生日提醒没有响", input.getText().toString());
    }

    /**
     * More → 设置 → 意见反馈: the message is posted over https to the feedback server. At the next
     * start the reply is fetched and badges the tab; read on the feedback screen, the badge goes and
     * the start stops fetching.
     */
    @Test
    public void sentMessageShowsInTheHistoryWithItsReplyAndReadingClearsTheBadge() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            ActivityController<FeedbackActivity> first = openFeedback(Robolectric.buildActivity(MainActivity.class).setup().get());
            EditText input = first.get().findViewById(R.id.activity_feedback_edittext);
            View send = first.get().findViewById(R.id.activity_feedback_send_textview);
            first.visible();
            int[] list = new int[2], bar = new int[2];
            first.get().findViewById(R.id.feedback_recyclerview).getLocationOnScreen(list);
            send.getLocationOnScreen(bar);
            assertTrue("send under the list", bar[1] > list[1] && send.getHeight() > 0);
            Shadows.shadowOf(first.get()).setCurrentFocus(input);
            input.setText("生日提醒没有响");
            FastClickUtil.lastClickTime = 0;
            send.performClick();
            List<String> rows = waitForRows(first.get(), 1);
            assertEquals("生日提醒没有响", rows.get(rows.size() - 1));
            assertEquals("", input.getText().toString());
            first.pause().stop().destroy();

            ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
            View badge = start.get().findViewById(R.id.rl_notify);
            MainLooper.waitFor(() -> badge.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, badge.getVisibility());
            start.pause();
            FeedbackActivity again = openFeedback(start.get()).get();
            rows = waitForRows(again, 2);
            assertEquals("生日提醒没有响", rows.get(0));
            assertTrue(rows.get(1), rows.get(1).startsWith("请在系统设置中允许日历的通知"));
            start.resume();
            assertEquals(View.INVISIBLE, badge.getVisibility());
            assertFalse(FeedBackFragment.isAutoGetFeedback());
        } finally {
            server.stop();
        }
    }

    private static ActivityController<FeedbackActivity> openFeedback(MainActivity main) {
        FastClickUtil.lastClickTime = 0;
        main.moreRadio.performClick();
        ShadowLooper.idleMainLooper();
        FastClickUtil.lastClickTime = 0;
        main.findViewById(R.id.btn_more_settings).performClick();
        SetActivity settings = Robolectric.buildActivity(SetActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        FastClickUtil.lastClickTime = 0;
        settings.findViewById(R.id.feedbackText).performClick();
        return Robolectric.buildActivity(FeedbackActivity.class, Shadows.shadowOf(settings).getNextStartedActivity()).setup();
    }

    private static List<String> waitForRows(FeedbackActivity screen, int count) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 200 && texts.size() < count; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            View list = screen.findViewById(R.id.feedback_recyclerview);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            texts.clear();
            collectTexts(list, texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
