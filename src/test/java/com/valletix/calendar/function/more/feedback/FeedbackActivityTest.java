package com.valletix.calendar.function.more.feedback;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import com.valletix.calendar.common.utils.FastClickUtil;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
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

    /** The message is posted over https to the feedback server; reopened, the screen lists it with the server's reply. */
    @Test
    public void sentMessageShowsInTheHistoryWithItsReply() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            ActivityController<FeedbackActivity> first = Robolectric.buildActivity(FeedbackActivity.class).setup();
            EditText input = first.get().findViewById(R.id.activity_feedback_edittext);
            Shadows.shadowOf(first.get()).setCurrentFocus(input);
            input.setText("生日提醒没有响");
            FastClickUtil.lastClickTime = 0;
            first.get().findViewById(R.id.activity_feedback_send_textview).performClick();
            List<String> rows = waitForRows(first.get(), 1);
            assertEquals("生日提醒没有响", rows.get(rows.size() - 1));
            assertEquals("", input.getText().toString());
            first.pause().stop().destroy();

            FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            rows = waitForRows(again, 2);
            assertEquals("生日提醒没有响", rows.get(0));
            assertTrue(rows.get(1), rows.get(1).startsWith("请在系统设置中允许日历的通知"));
        } finally {
            server.stop();
        }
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
