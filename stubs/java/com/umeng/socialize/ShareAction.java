package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Umeng share SDK's share action. There is no WeChat, QQ or Weibo behind it:
 * SMS and MORE go to the system (an SMS compose intent, the system share chooser) and report
 * onResult; every other platform reports onError. open() shows the display list in a plain dialog
 * and hands the pick to the board callback.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareContent content = new ShareContent();
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareContent(ShareContent content) {
        this.content = content != null ? content : new ShareContent();
        return this;
    }

    public ShareAction withText(String text) {
        content.mText = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        content.mMedia = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList.clear();
        displayList.addAll(Arrays.asList(list));
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform p = new SnsPlatform();
        p.mShowWord = showWord;
        p.mKeyword = keyword;
        p.mIcon = icon;
        p.mGrayIcon = grayIcon;
        buttons.add(p);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void open() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int n = displayList.size();
        String[] names = new String[n + buttons.size()];
        for (int i = 0; i < n; i++) {
            names[i] = displayList.get(i).name();
        }
        for (int i = 0; i < buttons.size(); i++) {
            names[n + i] = buttons.get(i).mKeyword;
        }
        new AlertDialog.Builder(activity).setItems(names, (d, which) -> {
            if (boardListener == null) {
                return;
            }
            if (which < n) {
                SnsPlatform p = new SnsPlatform();
                p.mKeyword = names[which];
                boardListener.onclick(p, displayList.get(which));
            } else {
                boardListener.onclick(buttons.get(which - n), null);
            }
        }).show();
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        String text = content.mText;
        if (content.mMedia instanceof UMWeb) {
            UMWeb web = (UMWeb) content.mMedia;
            text = (web.getTitle() != null ? web.getTitle() + " " : "") + web.toUrl();
        }
        try {
            if (platform == SHARE_MEDIA.SMS) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                intent.putExtra("sms_body", text);
                activity.startActivity(intent);
            } else if (platform == SHARE_MEDIA.MORE) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                activity.startActivity(Intent.createChooser(intent, null));
            } else {
                if (callback != null) {
                    callback.onError(platform, new Throwable("share platform not available"));
                }
                return;
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
