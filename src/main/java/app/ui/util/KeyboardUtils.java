/*
 * Soft-keyboard and focus helpers for views, working through the InputMethodManager system service
 * or through view focus flags. Before showing the keyboard, the EditText is made focusable and
 * focused, because the service shows input for that view. Hiding uses the view's window token.
 * Other helpers block the keyboard or the copy-paste menu on an EditText, or test whether a touch
 * falls outside the focused EditText. The showing methods are static; the rest are instance
 * methods reached through the shared instance.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class KeyboardUtils {
	public static KeyboardUtils instance;
	
	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized KeyboardUtils getInstance() {
		if (instance == null) instance = new KeyboardUtils();
		return instance;
	}
	
	public static void showKeyboard(final Context context, final EditText editText) {

		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		// 打开键盘
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT marks the request as not directly asked for by the user, so the system may
		// decline to show the keyboard.
		if (null != imm) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}
	
	public  static void showKeyboardInActivity(View view, Activity activity) {
		if (view == null || activity == null) return;
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE) ;
		imm.showSoftInput(view, 0);
		// Adjust-resize shrinks the window to the space left by the keyboard instead of letting
		// the keyboard cover it.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	
	public void requestParentFocus(View childView) {
		ViewParent parentView = childView.getParent();
		ViewGroup parent = null;
		// Requires the parent, if there is one, to be a ViewGroup; any other ViewParent type makes
		// this cast throw.
		if (parentView != null) parent = (ViewGroup) parentView;
		if (parent != null && parent != null) {
			parent.setFocusable(true);
			parent.setFocusableInTouchMode(true);
			parent.requestFocus();
		}
	}
	
	public void hideKeyboard(View view) {
		if (view != null) {
			InputMethodManager immHide = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	        // The hide request is tied to the view's window token, and flags of 0 put no
	        // restriction on hiding.
	        immHide.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}
	
	public void disableSoftInput(EditText edit, Activity activity) {

		int currentApiVersion = android.os.Build.VERSION.SDK_INT;
		// Up to API 10, the field is set to accept no typed input, which keeps the keyboard from
		// opening.
		if (currentApiVersion <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			edit.setInputType(InputType.TYPE_NULL);
		} else {
			// On newer versions, the keyboard is kept hidden for the whole window and showing on
			// focus is turned off for this field, while the field stays editable.
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			try {
				Class<EditText> cls = EditText.class;
				Method setSoftInputShownOnFocus;
				// Looked up by reflection. If the lookup or the call fails, for example because
				// the method is absent on the running version, the exception is only printed and
				// the window-level setting still applies.
				setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
				setSoftInputShownOnFocus.setAccessible(true);
				setSoftInputShownOnFocus.invoke(edit, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public boolean isKeyboardActive(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
        // isActive() with no argument reports whether any view is active in the input method, not
        // whether v itself is.
        return imm.isActive();
	}
	
	public boolean isTouchOutside(View currentFocus, MotionEvent ev) {
		// Stays false when the focus is null or not an EditText, so only a focused EditText can
		// count as touched outside.
		boolean isTouchOutside = false;
    	if (currentFocus != null && currentFocus instanceof EditText) {
			int[] view_location = { 0, 0 };  
			currentFocus.getLocationInWindow(view_location);  
    		int left = view_location[0];  
            int top = view_location[1];  
            int bottom = top + currentFocus.getHeight();  
            int right = left + currentFocus.getWidth();  
            // The bounds are exclusive: a touch exactly on an edge, such as X equal to left,
            // counts as outside. The EditText's window location is compared with the event's own X
            // and Y.
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {  
            	// 触摸点在 EditText 范围内
            	isTouchOutside = false;
            }else{
            	isTouchOutside = true;
            } 
    	}
		return isTouchOutside;
	}
	
	/**
	 * 获得View的焦点view.setFocusable(true); view.setFocusableInTouchMode(true);
	 * view.requestFocus();
	 */
    public void requestViewFocus(View view) {
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}
	
	/**
	 * 关闭EditText的长按事件和复制粘贴菜单
	 * 
	 * @param editText 需要处理的EditText
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void disableActionMode(EditText editText) {
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;

		// Turning off long click stops the press that usually opens selection.
		// IME_FLAG_NO_EXTRACT_UI stops the full-screen extract editor and replaces any IME options
		// set earlier.
		editText.setLongClickable(false);
		editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {
			editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

				// 创建上下文菜单时调用
				@Override
				public boolean onCreateActionMode(ActionMode mode, Menu menu) {
					// Returning false aborts the action mode, so no copy or paste menu appears.
					return false;
				}

				// 准备显示上下文菜单时调用
				@Override
				public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
					return false;
				}

				// 点击上下文菜单的某个ActionItem时候调用
				@Override
				public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
					return false;
				}

				// 销毁上下文菜单时调用
				@Override
				public void onDestroyActionMode(ActionMode mode) {
				}
			});
		}
	}
}
