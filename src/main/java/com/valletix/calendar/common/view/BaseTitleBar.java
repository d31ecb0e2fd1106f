/*
 * Builds a reusable title bar from the layout_titlebar layout, with a left area (image and text),
 * a center area (text and image) and a right area (text and two images). Construction inflates the
 * layout and points every area and child view at this class's single onClick. onClick first drops
 * taps that FastClickUtil rejects, then routes by view id to the matching listener field. For the
 * image and text children, a listener that is not set falls back to the hosting Context if it
 * implements the same interface; the three container areas fire only their own listener. The
 * setters change the text, images, colors, sizes, visibility and enablement of the views that
 * initView stores, so they depend on construction having run.
 */
package com.valletix.calendar.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;

public class BaseTitleBar extends LinearLayout implements View.OnClickListener {

  /**
   * These view references are filled only by initView and stay null in edit mode; the setters that
   * check for null tolerate that case.
   */
  public View dividerLine;
  public ImageView leftImg;
  public TextView leftTxt;
  public TextView centerTxt;
  public TextView rightTxt;
  public ImageView rightImg;
  public ImageView rightTwoImg;
  public ImageView centerImg;/*中间图片*/

  public LinearLayout leftLayout;
  public LinearLayout rightLayout;
  public LinearLayout centerLayout;
  public RelativeLayout rootLayout;


  /**
   * Each listener field holds at most one callback, which its setter replaces. When a field is
   * null, a child view falls back to the Context and a container view does nothing.
   */
  public LeftImgClickListener leftImgListener;
  public LeftTxtClickListener leftTxtListener;
  public PopClickListener popListener;
  public RightTxtClickListener rightTxtListener;
  public RightImgClickListener rightImgListener;
  public RightImgTwoClickListener rightImgTwoListener;
  public ActionClickListener actionListener;
  public BackClickListener backListener;


  /**
   * The getters return the live views so callers can style them beyond what the setters offer.
   */
  public LinearLayout getTitleCenter_lly() {
    return centerLayout;
  }

  public TextView getCenterTitle() {
    return centerTxt;
  }

  public TextView getTitleRightTextView() {
    return rightTxt;
  }

  /**
   * This converts the CharSequence to a String and relies on rightTxt having been found by
   * initView.
   */
  public String getTitleRightText() {
    return rightTxt.getText().toString();
  }

  public ImageView getRightImg() {
    return rightImg;
  }

  public ImageView getRightImgTwo() {
    return rightTwoImg;
  }

  public final void initView(Context context) {
    // Because this view is passed as root, the layout's children attach directly into this
    // LinearLayout and the returned view is this bar itself.
    View view = LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
    // In the layout editor the method returns before any lookup, so every view field stays null
    // there.
    if (isInEditMode()) {
      return;
    }

    rootLayout = (RelativeLayout) view.findViewById(R.id.rly_root);
    rightLayout = (LinearLayout) view.findViewById(R.id.lly_right);
    leftLayout = (LinearLayout) view.findViewById(R.id.lly_left);
    centerLayout = (LinearLayout) view.findViewById(R.id.lly_top);

    leftImg = (ImageView) view.findViewById(R.id.img_left);
    leftTxt = (TextView) view.findViewById(R.id.tv_left);

    centerTxt = (TextView) view.findViewById(R.id.tv_title);
    centerImg = (ImageView) view.findViewById(R.id.img_title);

    rightTxt = (TextView) view.findViewById(R.id.tv_right);
    rightImg = (ImageView) view.findViewById(R.id.img_right);
    rightTwoImg = (ImageView) view.findViewById(R.id.img_two_right);

    dividerLine = view.findViewById(R.id.divider_Line);

    // Setting a listener also makes each view clickable, so a tap on a child is handled by that
    // child rather than by its container.
    leftLayout.setOnClickListener(this);
    centerLayout.setOnClickListener(this);
    rightLayout.setOnClickListener(this);
    leftImg.setOnClickListener(this);
    leftTxt.setOnClickListener(this);
    rightTxt.setOnClickListener(this);
    rightImg.setOnClickListener(this);
    rightTwoImg.setOnClickListener(this);

  }

  /**
   * Passing null attrs means both constructors reach initView.
   */
  public BaseTitleBar(Context context) {
    this(context, null);
  }

  public BaseTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // initView is final, so this call from the constructor cannot reach a subclass override.
    initView(context);
  }

  @Override
  public void onClick(View view) {
    // The debounce is shared: a tap within 500 ms of any click accepted elsewhere, including
    // FloatViewFullScreen's close button, is dropped before routing.
    if (FastClickUtil.isFastDoubleClick()) {  //过快的点击事件 不触发
      return;
    }
    // For example, a tap on img_right with no rightImgListener, inside an Activity that implements
    // RightImgClickListener, ends in that Activity's onRightImgClick.
    switch (view.getId()) {
      // The left container receives the tap only when it lands outside a clickable child, for
      // example after setOnBackClickListener made leftImg non-clickable.
      case R.id.lly_left: {
        if (backListener != null) {
          backListener.onBack();
        }
        break;
      }
      case R.id.img_left: {
        if (leftImgListener != null) {
          leftImgListener.onLeftImgClick();
        } else {
          // The fallback uses the Context this bar was created with, so a host that implements the
          // interface gets the callback without calling a setter.
          if (getContext() instanceof LeftImgClickListener) {
            ((LeftImgClickListener) getContext()).onLeftImgClick();
          }
        }
        break;
      }
      case R.id.tv_left: {
        if (leftTxtListener != null) {
          leftTxtListener.onLeftTxtClick();
        } else {
          if (getContext() instanceof LeftTxtClickListener) {
            ((LeftTxtClickListener) getContext()).onLeftTxtClick();
          }
        }
        break;
      }
      // The center container fires only popListener and has no Context fallback.
      case R.id.lly_top: {
        if (popListener != null) {
          popListener.onPopClick();
        }
        break;
      }
      case R.id.tv_right: {
        if (rightTxtListener != null) {
          rightTxtListener.onRightTxtClick();
        } else {
          if (getContext() instanceof RightTxtClickListener) {
            ((RightTxtClickListener) getContext()).onRightTxtClick();
          }
        }

        break;
      }
      case R.id.img_right: {
        if (rightImgListener != null) {
          rightImgListener.onRightImgClick();
        } else {
          if (getContext() instanceof RightImgClickListener) {
            ((RightImgClickListener) getContext()).onRightImgClick();
          }
        }

        break;
      }
      case R.id.img_two_right: {
        if (rightImgTwoListener != null) {
          rightImgTwoListener.onRightImgTwoClick();
        } else {
          if (getContext() instanceof RightImgTwoClickListener) {
            ((RightImgTwoClickListener) getContext()).onRightImgTwoClick();
          }
        }

        break;
      }
      // The right container fires only actionListener, which setOnClickActionListener makes
      // reachable from taps on the right text and image.
      case R.id.lly_right: {
        if (actionListener != null) {
          actionListener.onActionClick();
        }
        break;
      }
      default: {
        break;
      }
    }
  }

  /**
   * left button
   * <p/>
   * img + txt
   */
  public void setTitleLeftText(String title) {
    // A null title is ignored and leaves the previous text and visibility alone; any non-null
    // title, even an empty one, makes leftTxt visible.
    if (title != null) {
      if (leftTxt.getVisibility() != View.VISIBLE) {
        leftTxt.setVisibility(View.VISIBLE);
      }
      leftTxt.setText(title);
    }

  }

  /**
   * title setTitleText
   */
  public void setTitleText(String title) {
    if (centerTxt != null) {
      centerTxt.setText(title);
    }
  }

  /**
   * 设置标题图片
   * @param resImgId 图片ID
   */
  public void setTitleImage(int resImgId) {
    if (centerImg != null) {
      // Each call forces the image visible; only setVisibleCenterImg hides it again.
      centerImg.setVisibility(View.VISIBLE);
      centerImg.setImageResource(resImgId);
    }
  }

  /**
   * 设置标题文字资源
   * @param resTxtId
   */
  public void setTitleText(int resTxtId) {
    if (centerTxt != null) {
      centerTxt.setText(resTxtId);
    }
  }

  public void setTitleLeftText(int resId) {
    // The resource id is resolved to a String and passed to the String overload, so the null and
    // visibility handling are the same.
    this.setTitleLeftText(getContext().getResources().getString(resId));
  }

  public void setRightTxtBg(int res) {
    if (rightTxt != null) {
      rightTxt.setBackgroundResource(res);
    }
  }


  /**
   * right button(img)
   * <p/>
   * right right_two
   */
  public void setRightImage(int resId) {
    if (rightImg != null) {
      if (rightImg.getVisibility() != View.VISIBLE) {
        // This goes through setVisibleRgihtImg, which has the same effect as setting the
        // visibility directly.
        setVisibleRgihtImg(View.VISIBLE);
      }
      rightImg.setImageResource(resId);
    }

  }

  public void setRightTwoImage(int resId) {
    if (rightTwoImg != null) {
      if (rightTwoImg.getVisibility() != View.VISIBLE) {
        setVisibleRgihtTwoImg(View.VISIBLE);
      }
      rightTwoImg.setImageResource(resId);
    }
  }

  /**
   * right button(txt)
   */
  public void setTitleRightText(String text) {
    // Unlike setTitleLeftText, this leaves rightTxt's visibility unchanged; call
    // setVisibleRgihtTxt to show it.
    this.rightTxt.setText(text);
  }

  public void setTitleRightText(int resId) {
    this.rightTxt.setText(resId);
  }

  public void setTitleRightTextBackground(int resId) {
    this.rightTxt.setBackgroundResource(resId);
  }

  /**
   * 设置标题文字颜色
   */
  public void setTitleTxtColor(int color) {
    if (centerTxt != null) {
      // The argument is a color resource id resolved through getResources, not an ARGB value.
      centerTxt.setTextColor(getResources().getColor(color));
    }
  }

  public void setTitleRightTxtColor(int color) {
    if (rightTxt != null) {
      rightTxt.setTextColor(getResources().getColor(color));
    }
  }

  public void setTitleLeftTxtColor(int color) {
    if (leftTxt != null) {
      // Unlike the center and right variants, this takes a ready ARGB color value rather than a
      // resource id.
      leftTxt.setTextColor(color);
    }
  }

  public void setBackImage(int resId) {
    if (leftImg != null) {
      leftImg.setVisibility(View.VISIBLE);
      leftImg.setImageResource(resId);
    }
  }

  public void setTitleTxtBold(boolean isBold) {
    if (centerTxt == null) {
      return;
    }
    TextPaint tp = centerTxt.getPaint();
    // Fake bold emboldens the text through its paint, so it works with any typeface.
    tp.setFakeBoldText(isBold);
  }

  public void setClickEnableLeft(boolean enable) {

    leftLayout.setEnabled(enable);
  }

  public void setClickEnableRightImg(boolean enable) {
    rightImg.setEnabled(enable);
  }

  public void setClickEnableRightTxt(boolean enable) {
    rightTxt.setEnabled(enable);
  }

  public void setClickEnableCenter(boolean enable) {
    centerLayout.setEnabled(enable);
  }

  /**
   * This toggles the right container, rightTxt and rightImg, but not rightTwoImg.
   */
  public void setClickEnableRight(boolean enable) {
    rightLayout.setEnabled(enable);
    setClickEnableRightTxt(enable);
    setClickEnableRightImg(enable);
  }

  public void setOnClickLeftImgListener(LeftImgClickListener listener) {
    this.leftImgListener = listener;
  }

  public void setOnClickLeftTxtListener(LeftTxtClickListener listener) {
    this.leftTxtListener = listener;
  }

  public void setOnClickPopListener(PopClickListener listener) {
    this.popListener = listener;
  }

  public void setOnClickRightTxtListener(RightTxtClickListener listener) {
    this.rightTxtListener = listener;
  }

  public void setOnClickRightImgListener(RightImgClickListener listener) {
    this.rightImgListener = listener;
    // Clickable is switched back on here, so calling this after setOnClickActionListener restores
    // the image's own handler. Calling them in the opposite order leaves the image's taps going to
    // the action listener.
    rightImg.setClickable(true);
  }

  public void setOnClickRightImgTwoListener(RightImgTwoClickListener listener) {
    this.rightImgTwoListener = listener;
    rightTwoImg.setClickable(true);
  }

  public void setOnClickActionListener(ActionClickListener listener) {
    this.actionListener = listener;
    // With these two children non-clickable, taps on them fall through to lly_right and reach
    // actionListener instead of the text and image handlers.
    rightTxt.setClickable(false);
    rightImg.setClickable(false);
  }

  public void setOnBackClickListener(BackClickListener listener) {
    this.backListener = listener;
    // Taps on leftImg then reach lly_left and call backListener, while leftTxt keeps its own
    // handler.
    leftImg.setClickable(false);
  }

  public void setBgLeftLLy(int resid) {
    if (leftLayout != null) {
      leftLayout.setBackgroundResource(resid);
    }
  }

  public void setBgRightLLy(int resid) {
    if (rightLayout != null) {
      rightLayout.setBackgroundResource(resid);
    }
  }

  public void setVisibleRightLLy(int visibility) {
    if (rightLayout != null) {
      rightLayout.setVisibility(visibility);
    }
  }

  public void setVisibleLeftLLy(int visibility) {
    if (leftLayout != null) {
      leftLayout.setVisibility(visibility);
    }
  }

  public void setVisibleLeftTxt(int visibility) {
    if (leftTxt != null) {
      leftTxt.setVisibility(visibility);
    }
  }

  public void setVisibleCenterImg(int visibility) {
    if (centerImg != null) {
      centerImg.setVisibility(visibility);
    }
  }

  public void setVisibleRgihtImg(int visibility) {
    if (rightImg != null) {
      rightImg.setVisibility(visibility);
    }
  }

  public void setVisibleRgihtTxt(int visibility) {
    if (rightTxt != null) {
      rightTxt.setVisibility(visibility);
    }
  }

  public void setVisibleRgihtTwoImg(int visibility) {
    if (rightTwoImg != null) {
      rightTwoImg.setVisibility(visibility);
    }
  }

  /**
   * setVisibleLeftAction and setVisibleBack both act on the same leftImg view.
   */
  public void setVisibleLeftAction(int visibility) {
    if (leftImg != null) {
      leftImg.setVisibility(visibility);
    }
  }

  public void setVisibleBack(int visibility) {
    if (leftImg != null) {
      leftImg.setVisibility(visibility);
    }
  }

  public void setVisiableLine(boolean visiable) {
    if (visiable) {
      // VISIBLE and GONE are the inherited View constants; GONE also frees the line's space.
      // dividerLine must have been found by initView.
      dividerLine.setVisibility(VISIBLE);
    } else {
      dividerLine.setVisibility(GONE);
    }
  }

  public void setBgColor(int resid) {
    if (rootLayout != null) {
      // resid is a color resource id, resolved before it is applied to the root background.
      rootLayout.setBackgroundColor(getResources().getColor(resid));
    }

  }

  /**
   * TextView.setTextSize(float) interprets the value in scaled sp units.
   */
  public void setTitleLeftSize(float size) {
    leftTxt.setTextSize(size);
  }

  public void setTitleSize(float size) {
    centerTxt.setTextSize(size);
  }

  public void setTitleRightSize(float size) {
    rightTxt.setTextSize(size);
  }

  /**
   * 设置右侧文字右边的图片
   * @param drawable
   */
  public void setRightTxtDrawImage(Drawable drawable) {
    // getCompoundDrawables returns the left, top, right and bottom drawables in that order, so
    // only the right one is replaced. setCompoundDrawables draws the drawable only within bounds
    // the caller has already set.
    rightTxt.setCompoundDrawables(rightTxt.getCompoundDrawables()[0], rightTxt
        .getCompoundDrawables()[1], drawable, rightTxt.getCompoundDrawables()[3]);
  }


  /**
   * Each interface has one callback. The left and right image and text interfaces can also be
   * implemented by the host Context as a fallback, but ActionClickListener, PopClickListener and
   * BackClickListener work only through their setters.
   */
  public interface ActionClickListener {

    void onActionClick();

  }

  public interface PopClickListener {

    void onPopClick();

  }

  public interface RightImgClickListener {

    void onRightImgClick();

  }

  public interface RightImgTwoClickListener {

    void onRightImgTwoClick();

  }

  public interface RightTxtClickListener {

    void onRightTxtClick();

  }

  public interface LeftImgClickListener {

    void onLeftImgClick();

  }

  public interface LeftTxtClickListener {

    void onLeftTxtClick();

  }

  public interface BackClickListener {

    void onBack();

  }

}
