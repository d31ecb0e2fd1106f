/*
 * Empty subclass of the Umeng WeChat callback activity; all of its behavior is inherited.
 */
package com.lu.calendar2.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
