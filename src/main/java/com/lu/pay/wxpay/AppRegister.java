/*
 * On any broadcast it receives, creates a WeChat API handle from the receiving context and
 * registers the app ID from WxConfig with WeChat.
 */
package com.lu.pay.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.pay.wx.WxConfig;

public class AppRegister extends BroadcastReceiver {
			
	@Override
	public void onReceive(Context context, Intent intent) {

		IWXAPI api = WXAPIFactory.createWXAPI(context, null);

		// 将该app注册到微信
		api.registerApp(WxConfig.APP_ID);
	}
}
