package com.uc.application.infoflow.model.network.api;

import com.uc.application.infoflow.model.network.bean.ErrorReason;
import com.uc.application.infoflow.model.network.response.InfoFlowNetResponse;

/** Stand-in for the UC infoflow SDK's response callback. */
public interface ResponseListener<T> {
    void onResponse(InfoFlowNetResponse<T> response);

    void onErrorResponse(ErrorReason reason);
}
