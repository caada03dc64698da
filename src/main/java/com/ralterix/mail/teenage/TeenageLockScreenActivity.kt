package com.ralterix.mail.teenage

import android.content.Intent
import android.text.method.LinkMovementMethod
import app.common.spanned
import app.teenage.ui.LockScreenSpan
import com.csxa.mailbox.R
import com.ralterix.mail.databinding.ActivityTeenageLockScreenBinding
import com.ralterix.mail.ui.BaseActivity
import common.ViewClickHelper
import store.PasswordStore

/**
 * Lock screen of teenage mode: unlocking goes through the password screen (type 2), and the
 * "忘记密码？请联系客服" link opens the contact dialog.
 */
class TeenageLockScreenActivity : BaseActivity<ActivityTeenageLockScreenBinding>() {

    private var unlocking = false

    override fun getLayoutId(): Int = R.layout.activity_teenage_lock_screen

    override fun initView() {
        binding.mustForgetTv.text = spanned(LockScreenSpan(this, 1))
        binding.mustForgetTv.movementMethod = LinkMovementMethod.getInstance()
        ViewClickHelper.setOnClick(binding.mustUnlockAny) {
            unlocking = true
            startActivity(Intent(this, TeenagePasswordActivity::class.java).putExtra("type", 2))
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Back from the password screen with the mode off: the lock is gone.
        if (unlocking && !PasswordStore.isLocked) {
            finish()
        }
    }
}
