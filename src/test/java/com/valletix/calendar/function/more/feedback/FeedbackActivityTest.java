package com.valletix.calendar.function.more.feedback;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.valletix.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.valletix.calendar.common.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    // Sending reaches https://www.app-service.example/...: not tested here (the stub server is plain http).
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
}
