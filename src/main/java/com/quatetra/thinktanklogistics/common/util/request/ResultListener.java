package com.quatetra.thinktanklogistics.common.util.request;

public interface ResultListener {
    void onResult(ResultTypes.Result result);
    void onError2(ResultTypes.ResultError error);
}
