// Stand-in for the Audience Network SDK (com.facebook.ads): any ad handed to an AdListener.
package com.facebook.ads;

public interface Ad {
}
