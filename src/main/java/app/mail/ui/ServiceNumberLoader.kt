package app.mail.ui

import com.ralterix.android.repository.network.api.model.GetServiceNumberResponse
import com.ralterix.mail.ui.basic.MyActivity
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import network.ErrorResult
import network.SuccessResult

// Loads the customer-service number for MyActivity, falling back to a default number.
class ServiceNumberLoader(private val activity: MyActivity) {

    /**
     * An empty or null number and a failed request both fall back to the same default. dialServiceNumber
     * runs only after serviceNumber is set.
     */
    suspend fun load() {
        val result = (activity.viewModel.value as RequestViewModel).loadServiceNumber()
        when (result) {
            is SuccessResult -> {
                val response = result.data as GetServiceNumberResponse
                val serviceNumber = response.info.service_number ?: ""
                activity.serviceNumber = serviceNumber.ifEmpty { "4000000000" }
                MyActivity.dialServiceNumber(activity)
            }
            is ErrorResult -> {
                activity.serviceNumber = "4000000000"
                MyActivity.dialServiceNumber(activity)
            }
        }
    }
}
