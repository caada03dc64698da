package com.ralterix.mail.teenage

import app.common.spanned
import app.teenage.ui.TeenageClickListener
import app.teenage.ui.TeenageModeSpan
import com.csxa.mailbox.R
import com.ralterix.mail.databinding.ActivityTeenageBinding
import com.ralterix.mail.ui.BaseActivity
import common.ViewClickHelper
import store.PasswordStore

/**
 * Teenage mode's entry screen: the notice about the long-term password and one button that opens
 * the password screen to turn the mode on or off.
 */
class TeenageActivity : BaseActivity<ActivityTeenageBinding>() {

    /**
     * True while the mode is on, so the password screen opens to unlock it.
     */
    val isLocked: Boolean
        get() = PasswordStore.isLocked

    override fun getLayoutId(): Int = R.layout.activity_teenage

    override fun initView() {
        ViewClickHelper.setOnClick(binding.mustBackAny, TeenageClickListener(this, 0))
        ViewClickHelper.setOnClick(binding.mustOpenAny, TeenageClickListener(this, 1))
        binding.mustNoticeTv.text = spanned(TeenageModeSpan.notice)
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // The password screen changes the mode, so the button is relabelled on every return.
        binding.mustOpenAny.text = if (isLocked) "关闭青少年模式" else "开启青少年模式"
    }
}
