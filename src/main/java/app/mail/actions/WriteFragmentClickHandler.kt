/*
 * Handles compose-screen callbacks, with the index fixed at construction deciding how invoke reads
 * its argument: 1 and 2 take a String result, 3 a numeric code, and any other index a clicked
 * View. An index 0 click asks for confirmation before WriteFragmentAction 0 clears the form; other
 * clicks go through AdLoader.show with action and handler index 3, and a 200 code then opens
 * AddMailActivity.
 */
package app.mail.actions

import app.mail.ad.AdLoader
import android.view.View
import app.privacy.DialogUtils
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.main.WriteFragment

internal class WriteFragmentClickHandler(private val fragment: WriteFragment, private val index: Int) : Function1<Any?, Unit> {
    fun onClick(view: View) {
        when (index) {
            0 -> {
                DialogUtils.showGeneralDialog(
                    fragment.requireActivity(),
                    "确定清空已编辑的邮件吗？",
                    WriteFragmentAction(fragment, 0),
                    null,
                    "温馨提示",
                    "确认清空",
                    null, 0, 200
                )
            }
            else -> {
                AdLoader.show(
                    fragment.requireActivity(),
                    WriteFragmentAction(fragment, 3),
                    WriteFragmentClickHandler(fragment, 3)
                )
            }
        }
    }

    /**
     * Both branches run postDestroyAction first; index 1 posts WriteToastTask 0 and every other
     * index posts WriteToastTask 1.
     */
    fun onResult(data: String) {
        when (index) {
            1 -> {
                fragment.postDestroyAction()
                fragment.handler.post(WriteToastTask(fragment, data, 0))
            }
            else -> {
                fragment.postDestroyAction()
                fragment.handler.post(WriteToastTask(fragment, data, 1))
            }
        }
    }

    override fun invoke(arg: Any?) {
        when (index) {
            1, 2 -> {
                onResult(arg as String)
            }
            3 -> {
                // Any code other than 200 leads to no action.
                if ((arg as Number).toInt() == 200) {
                    AddMailActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }
            else -> {
                onClick(arg as View)
            }
        }
    }
}
