/*
 * Base for screens with a share button. initListener takes the button from the subclass and wires
 * its click to share(). share() gathers the subclass's title, content and icon and opens the
 * ShareHelper board. Any exception thrown while sharing is caught and printed.
 */
package com.lu.weather.activity;

import android.view.View;

import app.weather.util.ShareHelper;

public abstract class ShareActivity extends BaseActivity {

    public View shareButton;

    @Override
    public void initListener() {
        // findShareButton() must return a non-null view, since the listener is set outside the
        // try. A subclass that overrides initListener must call super, or the button stays
        // unwired.
        shareButton = findShareButton();

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    share();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void share() {
        String shareTitle = getShareTitle();
        String shareContent = getShareContent();
        new ShareHelper(ShareActivity.this).showShareBoard(shareTitle, shareContent, getShareIcon());
    }

    public abstract String getShareTitle();
    public abstract String getShareContent();
    public abstract int getShareIcon();
    public abstract View findShareButton();
}
