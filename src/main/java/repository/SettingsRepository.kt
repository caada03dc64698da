package repository

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.EmailListResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.ralterix.android.repository.network.api.service.Api
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import network.ApiResult
import network.BusinessException
import network.ErrorResult
import network.GsonProvider
import network.SuccessResult
import prefs.PrefsFlowMapper
import prefs.PrefsStore

/**
 * The app's side of the backend: every call goes through [api] with the signed-in user's token,
 * and the user the backend answers with is kept in [store], so a login survives a restart.
 * Each call answers SuccessResult with the payload, or ErrorResult when the backend refused it
 * (its code and msg) or could not be reached (code -1).
 */
class SettingsRepository(val store: PrefsStore, private val api: Api) {

    /** Sends the SMS login code to [mobile]. */
    suspend fun sendMobileCode(mobile: String): ApiResult =
        request { api.sendMobileCode(hashMapOf("mobile" to mobile)) }

    /** Phone login with the form's mobile and code, or without a mobile WeChat login with its code; the user answered is kept. */
    suspend fun login(userData: HashMap<String, String>): ApiResult =
        keepUser(request { if ("mobile" in userData) api.doMobileLogin(userData) else api.doWechatLogin(userData) })

    /** Logs out; the backend answers with the tourist the app goes on as, which is kept. */
    suspend fun logout(): ApiResult =
        keepUser(request { api.doLoginOut(hashMapOf("token" to token())) })

    /** Deletes the user's data, that is every mailbox, then logs out. */
    suspend fun deleteIdentity(): ApiResult {
        val listed = listEmail()
        if (listed !is SuccessResult) return listed
        for (mailbox in (listed.data as EmailListResponse).list) {
            val deleted = delEmail(mailbox.id)
            if (deleted !is SuccessResult) return deleted
        }
        return logout()
    }

    /** The user's mailboxes (EmailListResponse). */
    suspend fun listEmail(): ApiResult = request { api.listEmail(userParams()) }

    /** Stores a new mailbox; the answer (EmailAddResponse) carries its id. */
    suspend fun addEmail(mailbox: EmailListResponse.EmailInfo): ApiResult =
        request { api.addEmail(mailboxParams(mailbox).apply { remove("id") }) }

    suspend fun delEmail(id: Int): ApiResult =
        request { api.delEmail(userParams().apply { put("id", id) }) }

    /** The customer-service number (GetServiceNumberResponse). */
    suspend fun loadServiceNumber(): ApiResult =
        request { api.getServiceNumber(hashMapOf<String, Any>("key" to "service_number")) }

    private suspend fun userParams(): HashMap<String, Any> = hashMapOf("token" to token())

    private suspend fun mailboxParams(mailbox: EmailListResponse.EmailInfo): HashMap<String, Any> {
        val params = userParams()
        for ((name, value) in GsonProvider.gson.toJsonTree(mailbox).asJsonObject.entrySet()) {
            params[name] = value.asString
        }
        return params
    }

    /**
     * The signed-in user's token. With nobody signed in, the app signs in as a tourist first, so
     * that there is always a user whose mailboxes the backend keeps.
     */
    private suspend fun token(): String {
        val user = PrefsFlowMapper(store.dataStore.data, 1).first()
        if (user != null) return user.token ?: ""
        val tourist = keepUser(request { api.doRegisterTourist(HashMap()) })
        if (tourist is SuccessResult) return (tourist.data as UserInfoResponse).info.token ?: ""
        throw (tourist as ErrorResult).error
    }

    private suspend fun keepUser(result: ApiResult): ApiResult {
        if (result is SuccessResult) store.saveUser((result.data as UserInfoResponse).info)
        return result
    }

    private suspend fun request(call: suspend () -> ApiResponse<*>): ApiResult = try {
        val response = call()
        if (response.code == 0) {
            SuccessResult(response.data)
        } else {
            ErrorResult(BusinessException(response.code, response.msg))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: BusinessException) {
        ErrorResult(e)
    } catch (e: Exception) {
        ErrorResult(BusinessException(-1, e.message ?: e.toString()))
    }
}
