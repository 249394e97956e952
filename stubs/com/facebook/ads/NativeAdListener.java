// Stand-in for the Audience Network SDK (com.facebook.ads): AdListener plus the media download callback.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
