package store

import app.privacy.MmkvUtils

/**
 * Teenage mode's password and whether the mode is on, kept in MMKV so that both survive a
 * restart. An empty password means none has been set yet.
 */
object PasswordStore {
    private const val KEY_PASSWORD = "teenage_password"
    private const val KEY_LOCKED = "teenage_locked"

    var password: String
        get() = MmkvUtils.getMmkv().decodeString(KEY_PASSWORD, "") ?: ""
        set(value) = MmkvUtils.put(value, KEY_PASSWORD)

    /**
     * True while teenage mode is on; only the password turns it off again.
     */
    var isLocked: Boolean
        get() = MmkvUtils.getMmkv().decodeBool(KEY_LOCKED, false)
        set(value) = MmkvUtils.put(value, KEY_LOCKED)
}
