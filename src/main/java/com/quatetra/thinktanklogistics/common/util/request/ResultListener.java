/*
 * Two callbacks for a request's outcome: one takes a Result, the other a ResultError.
 */
package com.quatetra.thinktanklogistics.common.util.request;

public interface ResultListener {
    void onResult(ResultTypes.Result result);
    void onError(ResultTypes.ResultError error);
}
