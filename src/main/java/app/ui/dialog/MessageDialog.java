/*
 * Wraps a platform Dialog built from the dialog_message layout, with a title, two text buttons and
 * a close icon. The constructor runs initViews once to inflate the layout, look up the views and
 * bind click handlers. show then fills in the text and decides which controls appear before
 * displaying the dialog. A button click is ignored when FastClickUtil reports a fast double click;
 * otherwise it dismisses the dialog first and then calls its listener. Every dismissal reaches
 * dismissListener through the platform dismiss callback.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;

public final class MessageDialog {
	// 上下文对象
	public Context context;

	// 对话框
	public Dialog dialog;
	// 对话框根视图
	public View rootView;

	// 左侧（第一个）按钮
	public TextView leftButton;
	// 右侧（第二个）按钮
	public TextView rightButton;
	// 关闭图标
	public ImageView closeButton;
	// 按钮容器
	public LinearLayout buttonContainer;
	public TextView titleView;
	public TextView messageView;

	/**
	 * Only the positive and negative listeners have setters; closeListener and dismissListener are
	 * assigned through their public fields.
	 */
	public PositiveListener positiveListener;
	public NegativeListener negativeListener;
	public CloseListener closeListener;
	public DismissListener dismissListener;


	/**
	 * 
	 * 构造函数
	 * 
	 * @param context
	 *            上下文对象
	 */
	public MessageDialog(Context context) {
		super();

		this.context = context;
		initViews();
	}

	/**
	 * 用字符串资源显示对话框
	 */
	public void showRes(int titleResId, int leftResId, int rightResId) {
		// If a resource lookup fails, for example on an unknown id, the error is logged and the
		// dialog is not shown.
		try {
			show(this.context.getResources().getString(titleResId),
					this.context.getResources().getString(leftResId),
					this.context.getResources().getString(rightResId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用标题资源和按钮文本显示对话框
	 */
	public void showMixed(int titleResId, String left, String right) {
		try {
			show(this.context.getResources().getString(titleResId), left, right);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * 显示对话框
	 * 
	 * @param title
	 *            标题
	 * @param left
	 *            左侧按钮文本
	 * @param right
	 *            右侧按钮文本
	 */
	@SuppressLint("InflateParams")
	public void show(String title, String left, String right) {
		// A dialog already on screen is dismissed first, which also fires dismissListener, before
		// it is reused with the new text.
		dismissIfShowing();

		// 显示文本
		if (!TextUtils.isEmpty(title)) {
			// An empty title keeps whatever text the title view already had.
			titleView.setText(title);
		}
		// A button with empty text is hidden, so passing one label gives a single-button dialog.
		if (!TextUtils.isEmpty(left)) {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setText(left);
		} else {
			leftButton.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(right)) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(right);
		} else {
			rightButton.setVisibility(View.GONE);
		}

		// The divider shows only when both labels are present.
		if (!TextUtils.isEmpty(left) && !TextUtils.isEmpty(right)) {
			// 同时显示两个按钮，显示两个按钮的分隔线
			buttonContainer.setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.btnDivideLine).setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.btnDivideLine).setVisibility(View.GONE);
		}

		// With no labels, the dialog shows only the close icon and hides the message view. It also
		// becomes cancelable by back and by outside touch, and these settings stay in effect for
		// later calls to show.
		if (TextUtils.isEmpty(left) && TextUtils.isEmpty(right)) {
			// 两个按钮都不显示时，只显示关闭图标
			closeButton.setVisibility(View.VISIBLE);
			messageView.setVisibility(View.GONE);
			buttonContainer.setVisibility(View.GONE);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
		} else {
			closeButton.setVisibility(View.GONE);
			buttonContainer.setVisibility(View.VISIBLE);
		}

		// 显示对话框
		dialog.show();
	}

	public void dismissIfShowing() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * After release the dialog field is null, so this instance cannot be shown again.
	 */
	public void release() {
		dismissIfShowing();
		if (dialog != null)
			dialog = null;
	}

	/**
	 * Runs once from the constructor, and every other method relies on the views it looks up. The
	 * dialog starts out not cancelable and ignoring outside touches.
	 */
	public final void initViews() {
		// 得到Dialog对象
		dialog = new Dialog(context, R.style.dialog_style2);

		// 得到对话框布局根视图
		rootView = View.inflate(context, R.layout.dialog_message, null);
		rootView.findViewById(2131299544);

		// 实例化消息文本视图
		titleView = (TextView) rootView.findViewById(R.id.title);
		messageView = (TextView) rootView.findViewById(R.id.tvAlertContent);

		leftButton = (TextView) rootView.findViewById(R.id.tvLeftBtn);
		rightButton = (TextView) rootView.findViewById(R.id.tvRightBtn);
		closeButton = (ImageView) rootView.findViewById(R.id.close);
		buttonContainer = (LinearLayout) rootView.findViewById(R.id.lnDialogButtons);

		// 为Dialog添加整个视图
		dialog.setContentView(rootView);

		// 设置是否手工可关闭
		setCancelable(false);
		// 设置点击对话框区域外是否关闭对话框
		setCanceledOnTouchOutside(false);

		// 绑定各个控件事件
		bindListeners();
	}

	/**
	 * 绑定各个控件事件
	 */
	public final void bindListeners() {
		// 设置左侧按钮事件
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 避免快速点击多次
				if (FastClickUtil.isFastDoubleClick()) {
					return;
				}
				
				// The dialog is dismissed before the callback, so the listener runs with it
				// already hidden and may call show again.
				dismissIfShowing();

				if (positiveListener != null)
					positiveListener.onClick();
			}
		});

		// 设置右侧按钮事件
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 避免快速点击多次
				if (FastClickUtil.isFastDoubleClick()) {
					return;
				}
				dismissIfShowing();

				if (negativeListener != null)
					negativeListener.onClick();
			}
		});

		// 设置关闭图标事件
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 避免快速点击多次
				if (FastClickUtil.isFastDoubleClick()) {
					return;
				}
				dismissIfShowing();

				if (closeListener != null)
					closeListener.onCancel();
			}
		});

		// Cancelling by back or outside touch only dismisses the dialog; closeListener is not
		// called for it.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				// 隐藏对话框
				dismissIfShowing();
			}
		});
		// Fires for every dismissal, whether it comes from a button, the close icon, cancellation
		// or dismissIfShowing.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (dismissListener != null)
					dismissListener.onDismiss();
			}
		});
	}

	/**
	 * 设置左侧（第一个）按钮文字颜色
	 */
	public void setLeftTextColor(int color) {
		leftButton.setTextColor(color);
	}

	/**
	 * 设置右侧（第二个）按钮文字颜色
	 */
	public void setRightTextColor(int color) {
		rightButton.setTextColor(color);
	}

	public void setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
	}

	public void setPositiveListener(PositiveListener l) {
		positiveListener = l;
	}

	public void setNegativeListener(NegativeListener l) {
		negativeListener = l;
	}

	public interface PositiveListener {
		abstract void onClick();
	}

	public interface NegativeListener {
		abstract void onClick();
	}

	public interface CloseListener {
		abstract void onCancel();
	}

	public interface DismissListener {
		abstract void onDismiss();
	}


	/**
	 * 
	 * 设置点击对话框外部区域时是否关闭
	 * 
	 * @param cancel
	 *            是否关闭
	 */
	public void setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
	}
}
