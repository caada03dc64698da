/*
 * Builds and shows the privacy consent bottom dialog and the link-bearing texts inside it. The
 * channel config is resolved lazily from Koin, and on first access each URL property read from
 * Koin gets the channel name appended. showDialog picks one of two layouts and fills the welcome
 * line through setWelcomeText. It turns the two bracketed titles into clickable spans through
 * applyLinkSpans, wires the agree and disagree buttons to the callbacks, and shows the dialog as
 * non-cancelable. setWelcomeText may finish later on the activity's lifecycle scope once the
 * business id is available.
 */
package app.privacy

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.callback.AgreeCallback
import org.koin.core.context.GlobalContext
import common.ViewClickHelper
import app.common.spanned
import channel.AppChannelConfig
import app.dialog.BottomDialog
import app.listener.PolicyListener
import org.koin.core.component.KoinComponent
import com.csxa.mailbox.R
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.mail.databinding.DialogPrivacyBinding
import com.ralterix.mail.databinding.DialogPrivacyStrictBinding
import dialog.LinkClickCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Koin must be started before the first access, because the property initializers run then and
 * GlobalContext.get() throws IllegalStateException otherwise.
 */
object PrivacyDialog : KoinComponent {
    /**
     * Declared before the URL fields because their initializers call getConfig().
     */
    // Its JVM getter would clash with getConfig() below.
    @get:JvmName("lazyConfig")
    private val config: AppChannelConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED ensures concurrent first reads resolve the config only once.
        GlobalContext.get().get<AppChannelConfig>()
    }
    /**
     * Each URL is a Koin property with the channel name appended, so a property value "P" and
     * channel "003" give "P003"; if the property is missing, the cast to String throws.
     */
    val serviceUrl: String = (GlobalContext.get().getProperty<String>(
        "serviceUrl"
    ) as String) + getConfig().channelName
    val policyUrl: String = (GlobalContext.get().getProperty<String>(
        "policyUrl"
    ) as String) + getConfig().channelName
    val collectUserInfoUrl: String = (GlobalContext.get()
        .getProperty<String>("collectUserInfoUrl") as String) + getConfig().channelName
    val thirdPartyInfoUrl: String = (GlobalContext.get()
        .getProperty<String>("thirdPartyInfoUrl") as String) + getConfig().channelName
    private val memberUrl: String =
        (GlobalContext.get().getProperty<String>("memberUrl") as String) + getConfig().channelName

    fun getConfig(): AppChannelConfig = config

    /**
     * Shows the plain welcome line at once and switches to the business-id variant when an id
     * exists, either now or after one coroutine pass.
     */
    fun setWelcomeText(activity: FragmentActivity, view: TextView) {
        val app_name = activity.getString(R.string.app_name)
        val welcome = "欢迎进入${app_name}应用!"
        val welcomeWithBusinessId = "欢迎进入${app_name}应用!（%s）"
        view.text = welcome
        var businessId = AdConfigCache.getBusinessId()
        if (businessId.isNotEmpty()) {
            view.text = String.format(welcomeWithBusinessId, businessId)
        } else {
            // The business id may not be loaded yet; fill it in once available
            activity.lifecycleScope.launch {
                // lifecycleScope starts on the main dispatcher without waiting, so yielding once
                // lets main-thread work already queued run before the id is read again; the
                // coroutine is cancelled if the activity is destroyed first.
                yield()
                businessId = AdConfigCache.getBusinessId()
                if (businessId.isEmpty()) {
                    businessId = AdConfigCache.getBusinessId()
                }
                val text = String.format(welcomeWithBusinessId, businessId)
                // Posted to the view's message queue so the text change runs on the UI thread;
                // with the id still empty the welcome text stays as it is.
                if (businessId.isNotEmpty()) view.post {
                    view.text = text
                }
            }
        }
    }

    /**
     * The text must contain both bracketed titles, and clickText too when given, because indexOf
     * returns -1 for a missing one and setSpan then throws IndexOutOfBoundsException.
     */
    fun applyLinkSpans(
        view: TextView,
        color: Int,
        text: String,
        clickText: String?,
        prefixClick: () -> Unit
    ) {
        var prefix = "《用户协议》"
        val prefixIndexStart = text.indexOf(prefix)
        val prefixIndexEnd = prefixIndexStart + prefix.length
        var suffix = "《隐私政策》"
        val suffixIndexStart = text.indexOf(suffix)
        val suffixIndexEnd = suffixIndexStart + suffix.length
        val span = SpannableStringBuilder(text)
        // Only a non-null clickText gets an action span; both callers pass null, so prefixClick is
        // never attached there.
        if (clickText != null) {
            val indexStart = text.indexOf(clickText)
            val indexEnd = indexStart + clickText.length
            span.setSpan(
                ActionClickableSpan(prefixClick),
                indexStart,
                indexEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        span.setSpan(
            LinkSpan(view, prefix, color, 0),
            prefixIndexStart,
            prefixIndexEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            LinkSpan(view, suffix, color, 1),
            suffixIndexStart,
            suffixIndexEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod routes taps on the TextView to the clickable spans; without it the
        // links would not respond.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = span
        var transparent = Color.BLACK
        try {
            transparent = Color.parseColor("#00000000")
        } catch (ignore: Exception) {
        }
        // A transparent highlight stops the tapped span from being tinted; black is used only if
        // parsing throws.
        view.highlightColor = transparent
    }

    fun showDialog(
        activity: FragmentActivity,
        isTop: Boolean,
        cancelCallback: AgreeCallback?,
        disagreeCallback: AgreeCallback?,
    ) {
        val bottomDialog = BottomDialog(activity)
        val name = activity.getString(R.string.app_name)
        val color = activity.getColor(com.csxa.mailbox.R.color.colorPrimary)
        // The strict checkbox layout is used only when isTop is true and the channel name equals
        // "003"; every other combination gets the default layout.
        if (isTop && getConfig().channelName == "003") {
            val binding = DialogPrivacyStrictBinding.inflate(LayoutInflater.from(activity))
            bottomDialog.setContentView(binding.root)
            setWelcomeText(activity, binding.mustBusinessTv)
            applyLinkSpans(
                binding.mustPrivacyTv,
                color,
                "《用户协议》和《隐私政策》",
                null
            ) {
                binding.mustCheckBox.isChecked = !binding.mustCheckBox.isChecked
            }
            binding.mustContentTv.text = spanned {
                append("为保护${name}用户的合法权益，在您使用${name}前，请认真阅读《用户协议》和《隐私政策》的全部内容，同意并接受全部条款后开始使用。")
            }
            // The agree click goes through PolicyListener, which receives the binding, so it can
            // see the checkbox state.
            ViewClickHelper.setOnClick(binding.mustAgreeAny,
                PolicyListener(
                    binding,
                    activity,
                    "《用户协议》和《隐私政策》",
                    bottomDialog,
                    cancelCallback,
                    1
                )
            )
            ViewClickHelper.setOnClick(binding.mustDisagreeAny, CallbackListener(bottomDialog, disagreeCallback, 8))
        } else {
            val binding = DialogPrivacyBinding.inflate(LayoutInflater.from(activity))
            bottomDialog.setContentView(binding.root)
            setWelcomeText(activity, binding.mustBusinessTv)
            applyLinkSpans(
                binding.mustPrivacyTv,
                color,
                "查看完整版《用户协议》和《隐私政策》",
                null,
                LinkClickCallback.DEFAULT
            )
            binding.mustContentTv.text = spanned {
                append("在使用${name}前请认真阅读《用户协议》和《隐私政策》， 以了解我们对您个人信息的处理规则和依据。如您同意，请点击“同意”开始使用我们的服务。")
            }
            // Agree dismisses the dialog before invoking cancelCallback, so the callback runs with
            // the dialog already closing.
            ViewClickHelper.setOnClick(binding.mustAgreeAny) {
                bottomDialog.dismiss()
                cancelCallback?.invoke()
            }
            // The check icon is only ever set to selected, so tapping it again never clears it.
            ViewClickHelper.setOnClick(binding.mustCheckIv) {
                binding.mustCheckIv.isSelected = true
            }
            ViewClickHelper.setOnClick(binding.mustDisagreeAny, CallbackListener(bottomDialog, disagreeCallback, 7))

        }
        // With both cancel paths disabled, back and outside taps do nothing, so the user must
        // press agree or disagree.
        bottomDialog.setCanceledOnTouchOutside(false)
        bottomDialog.setCancelable(false)
        // Showing is skipped while the activity is finishing, so no dialog window is attached to
        // an activity that is closing.
        if (!activity.isFinishing) {
            bottomDialog.show()
        }
    }
}
