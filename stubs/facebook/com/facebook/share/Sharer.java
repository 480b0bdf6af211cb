// Stands in for the Facebook SDK (not served; the real one signs in through Facebook's servers): a share and its result.
package com.facebook.share;

public interface Sharer {
    class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
