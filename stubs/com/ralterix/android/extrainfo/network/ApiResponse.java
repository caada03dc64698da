// Plain stand-in for the extra-info service's response wrapper (com.ralterix.android.extrainfo,
// not served): network.ApiResponseHandler receives it; nothing reads its content.
package com.ralterix.android.extrainfo.network;

public final class ApiResponse<T> {
}
