/*
 * Fetches the feedback thread for this device and passes it to a FeedbackListCallback.
 * loadFeedbacks builds the request parameters, subscribes to the push API call and keeps the
 * subscription in the presenter's disposables. Results are stored in AppConfig before the view is
 * told.
 */
package com.lu.feedback.util;

import android.os.Build;
import android.text.TextUtils;

import com.lu.base.BaseApplication;
import com.lu.base.BasePresenter;
import com.lu.feedback.bean.FeedBackBean;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;

import app.core.AppConfig;
import app.net.PushApiClient;
import lib.core.device.ImeiHelper;
import app.feedback.FeedbackListCallback;
import app.core.net.state.NetworkUtils;
import app.network.callback.RxResultConsumer;
import app.device.DensityUtils;
import app.device.HttpParams;

public class FeedBackReplyPresenter extends BasePresenter<FeedbackListCallback>{

	public FeedBackReplyPresenter(FeedbackListCallback view, LifecycleOwner lifecycle) {
		super(view, lifecycle);
	}
	/**
	 * 加载意见反馈
	 * */
	public void loadFeedbacks() {
		// When offline, no request is made and the view gets null, the same value it gets on a
		// request error.
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
			if (view != null) {
				view.onFeedbackList(null); // 通知UI无网络
			}
			return;
		}

		HashMap<String, String> params = HttpParams.create(3);
		params.put("app_Type", DensityUtils.getMetaString(BaseApplication.getAppContext(), "FINGERFLY_APP_TYPE"));
		//增加IMEI参数
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			params.put("mobileImei", DensityUtils.getDeviceImei(BaseApplication.getAppContext()));
		} else {
			if (ImeiHelper.isValidImei(ImeiHelper.getImei()) && !DensityUtils.isImeiRestricted()) {
				params.put("mobileImei", ImeiHelper.getImei());
			} else {
				params.put("mobileImei", DensityUtils.getDeviceImei(BaseApplication.getAppContext()));
			}
		}
				disposables.add(PushApiClient.getInstance().getFeedBackReply(params)
				.subscribe(new RxResultConsumer<List<FeedBackBean>>() {
					@Override
					public void onSuccess(List<FeedBackBean> data) {
						// Stored even when null or empty. A reply raises the badge and asks the
						// feedback screen to stop the start-up fetch once the reply is read.
						AppConfig.chatHistory = data;
						// Only the last entry decides: with three entries where only the first has
						// a reply, the flags stay as they were; nothing here ever clears them.
						if (null != data && data.size()>0 && !TextUtils.isEmpty(data.get(data.size()-1).getReply_content())) {
                            AppConfig.hasFeedbackReply = true;
                            AppConfig.needFetch = true;
						}
						if(view!=null){
							view.onFeedbackList(data);
						}
					}

					@Override
					public void onError(Throwable e) {
						if(view!=null){
							view.onFeedbackList(null);
						}
					}
				}));
	}

}
