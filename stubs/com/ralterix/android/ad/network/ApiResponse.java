// Plain stand-in for the ad SDK's response wrapper (not served): AdService names it as the
// result type of its calls; nothing reads its content.
package com.ralterix.android.ad.network;

public final class ApiResponse<T> {
}
