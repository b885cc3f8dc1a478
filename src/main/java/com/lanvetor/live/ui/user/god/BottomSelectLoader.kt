/*
 * Loads the district options for the current skill label and user, then shows them in a bottom
 * selection popup. load sends the GET request with labelId and userId and waits for the
 * LevelPriceInfo result. It maps each district into a BottomSelectModel and gives onSkillSelected
 * to the dialog as its callback. Picking an item writes the district into the fragment's view
 * model, shows its text in tvArea and rechecks the next button.
 */
package com.lanvetor.live.ui.user.god

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.widget.dialog.BottomSelectDialog
import com.lanvetor.live.databinding.FragmentInputMaterialBinding
import com.lanvetor.live.models.BottomSelectModel
import com.lanvetor.live.models.LevelPriceInfo
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import popup.PopupBuilder

internal class BottomSelectLoader(private val fragment: InputMaterialFragment) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun load(scope: CoroutineScope) {
        // Runs the GET request on the IO dispatcher and converts the body to LevelPriceInfo
        val result = DeferredWrapper(scope.async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = RequestBuilder()
            request.setPath("api/v1/userAttest/userAttest/getOptions")
            request.setMethod(Method.GET)
            request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
            request.setTag(null)
            addLabelAndUserParams(request)
            NetConfig.requestInterceptor?.accept(request)
            RequestTypeBinder.bindType(request.okHttpRequest, typeOf<LevelPriceInfo>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                val converted: Any? = ConverterProvider.converterOf(response.request)
                    .convert(typeOf<LevelPriceInfo>().javaType, response)
                // A null or wrongly typed result fails this cast, and the catch below wraps that
                // failure in a ConvertException.
                converted as LevelPriceInfo
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()

        // requireActivity throws IllegalStateException if the fragment was detached while the
        // request ran. Each district becomes a BottomSelectModel with its text as title and its id
        // as id, the two values onSkillSelected reads back.
        PopupBuilder.Builder(fragment.requireActivity())
            .setDismissOnTouchOutside(true)
            .setCustomPopup(
                BottomSelectDialog(fragment.requireActivity(), result.districtVoList.map { BottomSelectModel(it.districtText, it.districtId) }, ::onSkillSelected)
            )
            .show()
    }

    private fun addLabelAndUserParams(request: RequestBuilder) {
        // The label is read from skillModel, so that model must already hold the chosen skill
        // before load runs.
        request.param("labelId", fragment.viewModel.skillModel.labelId)
        request.param("userId", UserConfig.userModel.id)
    }

    /**
     * The district id and text are stored as districtId and ordersDistrict. copy keeps labelId and
     * the other fields.
     */
    private fun onSkillSelected(model: BottomSelectModel) {
        fragment.viewModel.skillModel = fragment.viewModel.skillModel.copy(districtId = model.id, ordersDistrict = model.title)
        fragment.binding.tvArea.text = model.title
        fragment.updateNextEnabled()
    }
}
