/*
 * Text view that colors each regex match of signText with signTextColor, built by the same setText
 * path as SignKeyWordEditText. Here setSignText and setSignTextColor rebuild from the stored text,
 * the last string passed to setText.
 */
package com.valletix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.valletix.baseframe.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignKeyWordTextView extends AppCompatTextView {

    public Context context;
    public String text;
    public String signText;
    public int signTextColor;

    public SignKeyWordTextView(Context context) {
        super(context);
        this.context= context;
    }

    public SignKeyWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context= context;
        parseAttributes(attrs);
        // The XML text reached the overridden setText during super(context, attrs), before the
        // attributes were read; calling setText(text) again applies the highlight now that
        // signText and signTextColor are set.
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
        // signText is compiled as a regular expression, so regex characters in it are not matched
        // literally.
        Pattern pattern = Pattern.compile(signText);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            stringBuilder.setSpan(new ForegroundColorSpan(signTextColor), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return stringBuilder;
    }

    public void setSignText(String signText) {
        this.signText = signText;
        setText(text);
    }

    public void setSignTextColor(int signTextColor) {
        this.signTextColor = signTextColor;
        setText(text);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        this.text = text.toString();
        super.setText(buildSpannableText(), type);
    }
}
