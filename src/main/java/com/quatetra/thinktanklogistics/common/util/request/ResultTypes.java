/*
 * Holds request outcome types. Result carries the request code, a message, the response body in
 * data and a handle to cancel the call. ResultError extends it with error codes, so it can be
 * passed wherever a Result is expected.
 */
package com.quatetra.thinktanklogistics.common.util.request;

import org.xutils.common.Callback;

public class ResultTypes {
    public static class Result {
        public int requestCode;
        public String resultMessage;
        public String data;
        public Callback.Cancelable cancelable;
        public Result(int requestCode, String resultMessage) {
            this.requestCode = requestCode;
            this.resultMessage = resultMessage;
        }

        @Override
        public String toString() {
            // Leaves out data and cancelable, so logging a Result does not print the response
            // body.
            return "Result{" +
                    "requestCode=" + requestCode +
                    ", resultMessage='" + resultMessage + '\'' +
                    '}';
        }
    }

    public static class ResultError extends Result {
        /**
         * The constructor does not set this field, so it stays 0 unless assigned later.
         */
        public int serverErrorRequestCode;
        public int errorCode;
        public ResultError(int requestCode, String resultMessage, int errorCode) {
            super(requestCode, resultMessage);
            this.errorCode = errorCode;
        }
        @Override
        public String toString() {
            return "ResultError{" +
                    "requestCode=" + requestCode +
                    ", resultMessage='" + resultMessage + '\'' +
                    ", errorCode=" + errorCode +
                    '}';
        }
    }
}
