// Stand-in for Qiniu's UploadOptions: the app always passes null; the uploads take no options.
package com.qiniu.android.storage;

public final class UploadOptions {
}
