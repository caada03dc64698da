// Plain stand-in for the ad SDK's config cache (not served): the business id comes with the ad
// configuration from the ad service, which this build does not reach, so it is always empty.
package com.ralterix.android.ad.repository.localcache;

public final class AdConfigCache {
    private AdConfigCache() {
    }

    public static String getBusinessId() {
        return "";
    }
}
