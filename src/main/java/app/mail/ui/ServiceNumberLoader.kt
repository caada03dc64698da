package app.mail.ui

import com.ralterix.android.repository.network.api.model.GetServiceNumberResponse
import com.ralterix.mail.ui.basic.MyActivity
import request.Failure
import request.RequestSuccess

// Loads the customer-service number for MyActivity, falling back to a default number.
class ServiceNumberLoader(private val activity: MyActivity) {

    /**
     * An empty or null number and a failed request both fall back to the same default. launchInit
     * runs only after serviceNumber is set.
     */
    suspend fun load() {
        val result = activity.viewModel.loadServiceNumber()
        when (result) {
            is RequestSuccess -> {
                val response = result.value as GetServiceNumberResponse
                val serviceNumber = response.info.service_number ?: ""
                activity.serviceNumber = serviceNumber.ifEmpty { "4000000000" }
                MyActivity.launchInit(activity)
            }
            is Failure -> {
                activity.serviceNumber = "4000000000"
                MyActivity.launchInit(activity)
            }
        }
    }
}
