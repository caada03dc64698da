package com.ralterix.mail.teenage

import android.text.method.LinkMovementMethod
import android.view.View
import app.common.spanned
import app.teenage.ui.PasswordSpan
import com.csxa.mailbox.R
import com.ralterix.mail.databinding.ActivityTeenagePasswordBinding
import com.ralterix.mail.ui.BaseActivity
import common.ViewClickHelper
import store.PasswordStore
import toast.showToast

/**
 * Password screen of teenage mode; the "type" extra says what the entry does:
 * - 0: set the password, which turns the mode on
 * - 1: check the stored password to turn the mode on again
 * - 2: unlock, turning the mode off
 */
class TeenagePasswordActivity : BaseActivity<ActivityTeenagePasswordBinding>() {

    private var type = 0

    override fun getLayoutId(): Int = R.layout.activity_teenage_password

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        ViewClickHelper.setOnClick(binding.mustBackAny, PasswordSpan(this, 2))
        binding.mustTitleTv.text = when (type) {
            0 -> "设置青少年模式密码"
            1 -> "输入密码开启青少年模式"
            else -> "输入密码关闭青少年模式"
        }
        // Before a password exists there is nothing to forget, so the contact link shows for 1 and 2.
        if (type == 0) {
            binding.mustForgetTv.visibility = View.GONE
        } else {
            binding.mustForgetTv.text = spanned(PasswordSpan(this, 1))
            binding.mustForgetTv.movementMethod = LinkMovementMethod.getInstance()
        }
        ViewClickHelper.setOnClick(binding.mustConfirmAny) {
            confirm(binding.mustPasswordEt.text.toString())
        }
    }

    override fun initData() {
    }

    private fun confirm(input: String) {
        if (input.length < 4) {
            showToast(this, "请输入4位数字密码")
            return
        }
        when (type) {
            0 -> {
                PasswordStore.password = input
                PasswordStore.isLocked = true
                showToast(this, "青少年模式已开启")
            }
            else -> {
                if (input != PasswordStore.password) {
                    showToast(this, "密码错误，请重新输入")
                    return
                }
                // Check turns the mode on, unlock turns it off.
                PasswordStore.isLocked = type == 1
                showToast(this, if (type == 1) "青少年模式已开启" else "青少年模式已关闭")
            }
        }
        finish()
    }
}
