// Stand-in for the Audience Network SDK (com.facebook.ads): banner size; only the 50dp height exists.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
