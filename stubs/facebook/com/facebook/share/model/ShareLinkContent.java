// Stands in for the Facebook SDK (not served; the real one signs in through Facebook's servers): a link to share.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    private String contentTitle, contentDescription, quote;
    private Uri contentUrl;

    public static final class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setContentTitle(String title) {
            content.contentTitle = title;
            return this;
        }

        public Builder setContentDescription(String description) {
            content.contentDescription = description;
            return this;
        }

        public Builder setQuote(String quote) {
            content.quote = quote;
            return this;
        }

        public Builder setContentUrl(Uri url) {
            content.contentUrl = url;
            return this;
        }

        public ShareLinkContent build() {
            return content;
        }
    }
}
