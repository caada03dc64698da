@file:JvmName("ToastUtils")

package toast

import android.app.Activity
import support.DeferredTask
import androidx.fragment.app.Fragment

/** Shows msg as a short toast; it is posted to the UI thread, so any thread may call this. */
fun showToast(activity: Activity, msg: String) {
    activity.runOnUiThread(DeferredTask(15, activity, msg))
}

/** Shows msg as a short toast over the fragment's activity. */
fun Fragment.showToast(msg: String) {
    showToast(requireActivity(), msg)
}
