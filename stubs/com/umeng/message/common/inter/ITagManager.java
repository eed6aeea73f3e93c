// Stand-in for Umeng push's ITagManager: holds the Result type that tag calls answer with.
package com.umeng.message.common.inter;

public interface ITagManager {

    /** The outcome of a tag call: "ok" or "fail". */
    class Result {
        public final String status;

        public Result(String status) {
            this.status = status;
        }
    }
}
