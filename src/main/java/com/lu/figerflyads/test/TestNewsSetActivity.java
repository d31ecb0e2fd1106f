/*
 * Picks which news source is shown and stores it in NewsSourceConfig as 0, 1 or 2, one code per
 * radio button. onCreate attaches the listener before loadNewsSource checks the stored button. As
 * a result, restoring also passes through saveNewsSource and writes the same number back.
 */
package com.lu.figerflyads.test;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.lu.figerflyads.R;

import app.core.ad.test.NewsSourceConfig;

public class TestNewsSetActivity extends TestBaseActivity implements RadioGroup.OnCheckedChangeListener {

    public RadioGroup newsSourceGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_news_source;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        saveNewsSource(checkedId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsSourceGroup = (RadioGroup) findViewById(R.id.news_rg);

        newsSourceGroup.setOnCheckedChangeListener(this);

        loadNewsSource();
    }

    /**
     * Codes follow the button order: rb_news_online is 0 and the next two buttons are 1 and 2. An
     * unknown id writes nothing.
     */
    public final void saveNewsSource(int checkedId) {
        if (checkedId == R.id.rb_news_online) {
            NewsSourceConfig.setNewsSource(0);
        } else if (checkedId == R.id.rb_news_baidu) {
            NewsSourceConfig.setNewsSource(1);
        } else if (checkedId == R.id.rb_news_uc) {
            NewsSourceConfig.setNewsSource(2);
        }
    }

    /**
     * A stored value outside 0 to 2 leaves every button unchecked, so nothing is written back and
     * the stored value stays as it was.
     */
    public final void loadNewsSource() {
        int source = NewsSourceConfig.getNewsSource();
        if (source == 0) {
            newsSourceGroup.check(R.id.rb_news_online);
        } else if (1 == source) {
            newsSourceGroup.check(R.id.rb_news_baidu);
        } else if (2 == source) {
            newsSourceGroup.check(R.id.rb_news_uc);
        }
    }

    @Override
    public String getPageTitle() {
        return "设置展示新闻源类型界面";
    }
}
