// Plain stand-in for the ad SDK's local cache (not served): it keeps only the user's privacy
// consent, in MMKV like the SDK, so the answer lasts across restarts.
package com.ralterix.android.ad.repository.localcache;

import com.tencent.mmkv.MMKV;

public final class AdLocalCache {
    public static final AdLocalCache INSTANCE = new AdLocalCache();

    private static final String KEY_PRIVACY_AGREE = "ad_privacy_agree";

    private AdLocalCache() {
    }

    public boolean isPrivacyAgree() {
        return MMKV.defaultMMKV().decodeBool(KEY_PRIVACY_AGREE, false);
    }

    public void setPrivacyAgree(boolean agree) {
        MMKV.defaultMMKV().encode(KEY_PRIVACY_AGREE, agree);
    }
}
