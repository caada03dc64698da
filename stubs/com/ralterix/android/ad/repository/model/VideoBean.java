// Plain stand-in for the ad SDK's model VideoBean (not served): AdService names it as a response
// type; nothing reads its fields.
package com.ralterix.android.ad.repository.model;

public final class VideoBean {
}
