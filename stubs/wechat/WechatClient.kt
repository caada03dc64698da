// Stand-in for the WeChat client's sign-in (the WeChat app and its open SDK, a sign-in service that
// is not rebuilt here): asked to authorise the app, it hands back an authorisation code, as the
// WeChat client does, and nothing more. The app takes the code to its backend's WeChat login.
package wechat

import java.util.UUID

object WechatClient {
    /** Hands onCode a new one-time authorisation code. */
    fun authorize(onCode: (String) -> Unit) {
        onCode(UUID.randomUUID().toString())
    }
}
