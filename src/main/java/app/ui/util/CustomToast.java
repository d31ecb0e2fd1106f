/*
 * Wraps a Toast whose view is inflated from the toast layout. Its content TextView is hidden
 * whenever the text is null or empty. The Toast is built once in the constructor, and setText can
 * change its text later. showWithDuration sets the duration each time before showing, which lets
 * ToastManager reuse one instance.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valletix.baseframe.R;

import app.device.Logger;

/**
 * 使用自定义布局的Toast
 */
public class CustomToast {

	public Toast toast;
	public TextView textView;

	public final String tag = CustomToast.class.getSimpleName();

	@SuppressLint("InflateParams")
	public CustomToast(Context context, String content, int duration) {
		Logger.d(tag, "content=" + content);
		// Inflated without a parent, so the root's layout params are not applied; the Toast hosts
		// the view itself.
		View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
		this.textView = (TextView) view.findViewById(R.id.tvContent);
		setText(content);

		toast = new Toast(context);
		toast.setView(view);
	}

	public static CustomToast create(Context context, String content, int duration) {
		return new CustomToast(context, content, duration);
	}

	public void cancel() {
		if (toast != null) toast.cancel();
	}

	public void setText(String content) {
		if (TextUtils.isEmpty(content)) textView.setVisibility(View.GONE);
		else {
			textView.setText(content);
			if (textView.getVisibility() != View.VISIBLE) textView.setVisibility(View.VISIBLE);
		}
	}

	public void showWithDuration(int duration) {
		if (toast != null) {
			toast.setDuration(duration);
			toast.show();
		}
	}
}
