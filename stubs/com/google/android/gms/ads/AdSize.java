// Stand-in for the Google Mobile Ads SDK (not served): the banner size constant called.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
