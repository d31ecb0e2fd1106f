/*
 * Edit field that colors each regex match of signText with signTextColor. Every setText call
 * stores the plain string in text and replaces the content with a SpannableStringBuilder carrying
 * one ForegroundColorSpan per match. showKeyboard and hideKeyboard toggle focusability, and
 * showKeyboard also opens the soft keyboard after a delay.
 */
package com.valletix.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.valletix.baseframe.R;

import app.ui.util.KeyboardUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignKeyWordEditText extends AppCompatEditText {

    public Context context;
    public String text;
    public String signText;
    public int signTextColor;

    public SignKeyWordEditText(Context context) {
        super(context);
        this.context= context;
    }

    public SignKeyWordEditText(Context context, AttributeSet attrs) {
        // super(context, attrs) already sends the XML text through the overridden setText while
        // signText is still unset; text has no initializer, so that value survives, and
        // setText(text) below reapplies it with the highlight from the attributes.
        super(context, attrs);
        this.context= context;
        parseAttributes(attrs);
        setText(text);
        setLongClickable(false);
    }

    public final void parseAttributes(AttributeSet attrs) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.SignKeyWordTextView);
        signText = typedArray.getString(R.styleable.SignKeyWordTextView_signText);
        signTextColor = typedArray.getColor(R.styleable.SignKeyWordTextView_signTextColor, getTextColors().getDefaultColor());
        typedArray.recycle();
    }

    public final SpannableStringBuilder buildSpannableText() {
        if(TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }
        if(TextUtils.isEmpty(signText)) {
            return new SpannableStringBuilder(text);
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        // signText is a regular expression, so characters such as . or ( keep their regex meaning,
        // and an invalid pattern throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(signText);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // With EXCLUSIVE_INCLUSIVE, text typed right after a match takes its color, while text
            // typed before it does not.
            stringBuilder.setSpan(new ForegroundColorSpan(signTextColor), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return stringBuilder;
    }

    public void showKeyboard(){
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        final EditText self = this;
        // new Handler() binds to the calling thread's looper, so this runs on the UI thread;
        // context must be an Activity for the cast. After 300 ms the keyboard opens and the cursor
        // moves to the end.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showKeyboardInActivity(self, (Activity) context);
                self.setSelection(self.getText().toString().length());
            }
        }, 300);
    }

    public void hideKeyboard(){
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    public void setSignText(String signText) {
        this.signText = signText;
        setText(getText());
    }

    public void setSignTextColor(int signTextColor) {
        this.signTextColor = signTextColor;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // text holds only what passed through setText, not what the user types. setSignText
        // rebuilds the spans from the current content of the field.
        this.text = text.toString();
        super.setText(buildSpannableText(), type);
    }
}
