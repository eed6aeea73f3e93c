// Stand-in for Qiniu's ResponseInfo (the Qiniu cloud can't be reached here): the outcome of one
// upload to the app server's /upload.
package com.qiniu.android.http;

public final class ResponseInfo {

    /** HTTP status of the upload, or -1 when the file could not be read or sent. */
    public final int statusCode;
    /** Why the upload failed, or null. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
