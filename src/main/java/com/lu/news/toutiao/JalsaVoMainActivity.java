/*
 * Hosts a single JalsaVoFragment in fl_content, passing it the same argument keys JalsaVoActivity
 * reads. The fragment is added once in initView. Read mode is shown through a cover view, which
 * initView updates straight away so the page opens in the current mode.
 */
package com.lu.news.toutiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.toutiao.fragment.JalsaVoFragment;
import com.lu.readmode.ReadModeManager;

import lib.common.ui.ColorHelper;
import app.common.SpUtils;

public class JalsaVoMainActivity extends BaseActivity {

  public FragmentManager fragmentManager;
  public FragmentTransaction transaction;
  public View coverView;

  public static void start(Context context) {
    Intent intent = new Intent(context, JalsaVoMainActivity.class);
    // NEW_TASK lets callers start this page from a non-Activity context, such as a service or the
    // application context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_jalsavo_main;
  }

  @Override
  public void initView() {
    coverView = findViewById(R.id.fl_cover);
    fragmentManager = getSupportFragmentManager();
    // The transaction is begun, filled and committed exactly once, so the fragment is added once
    // per initView.
    transaction = fragmentManager.beginTransaction();
    Fragment fragment = new JalsaVoFragment();
    Bundle bundle = createArguments();
    fragment.setArguments(bundle);
    transaction.add(R.id.fl_content, fragment);
    transaction.commit();

    // coverView is looked up earlier in this method. Calling this after that lookup avoids
    // touching a null view.
    updateReadMode();
  }

  /**
   * Same keys that JalsaVoActivity reads. Both URLs fall back to "toutiao" when the preference
   * is unset.
   */
  public final Bundle createArguments() {
    Bundle bundle = new Bundle();
    String miniTitle = getString(R.string.hot_mini_video);
    bundle.putString("appName", miniTitle);
    // Unlike JalsaVoActivity's extra, "applogo" here is a drawable resource id, not an arbitrary
    // mark.
    bundle.putInt("applogo", R.drawable.hot_mini_video);
    bundle.putString("from", "FROM_JALSAVO_RECOMMEND_DESKTOP");
    bundle.putString("JALSAVO_RECOMMEND_URL", SpUtils.getString(getApplicationContext(), "JALSAVO_RECOMMEND_URL", "toutiao"));
    bundle.putString("JALSAVO_LIST_URL", SpUtils.getString(getApplicationContext(), "JALSAVO_LIST_URL", "toutiao"));
    return bundle;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initListener() {
  }

  @Override
  public void initAd() {
  }

  @Override
  public void updateReadMode() {
    if (ReadModeManager.mode == null) {
      return;
    }
    switch (ReadModeManager.mode) {
      case DAY:
        coverView.setVisibility(View.GONE);
        break;
      case NIGHT:
        ColorHelper.setBackgroundColor(R.color.color_80000000, coverView);
        coverView.setVisibility(View.VISIBLE);
        break;
      case PRODUCT:
        ColorHelper.setBackgroundColor(R.color.color_0d5d8900, coverView);
        coverView.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }

  @Override public String getPageName() {
    return "小视频界面";
  }

}
