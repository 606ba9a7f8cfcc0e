/*
 * Checks four gates, selects icon records dated between a stored enabled date and six hours before
 * now, pairs each with its app item from the dispatcher, and posts them as a JSON list to an
 * account endpoint. Only records whose app was found are collected for the post, and only those
 * are updated once the request returns. A missing session or unreachable server yields retry,
 * while a closed gate or connection error yields failure.
 */
package app.core

import androidx.work.ListenableWorker.Result
import dralalio.launcher.backend.categorization.model.CustomIconInfo
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.serialization.builtins.ListSerializer

/**
 * Uploads the custom icon selections made since the icon assistant was enabled.
 * Gates: iconUploadAllowed && consentPending && remoteConfig allows && permission granted.
 * After a successful upload the uploaded records are updated in the database.
 */
suspend fun CustomIconUploadWorker.uploadCustomIconsCoroutine(): Result {
    // If any gate is false, the run ends with failure rather than success, so the work is not
    // retried.
    val procedureAllowed =
        activityProvider.value.iconUploadAllowed &&
        analyticsConsent.value.isConsentPending() &&
        remoteConfig.value.get("allow_custom_icon_upload") == true &&
        permissions.value.preferences.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false)

    if (!procedureAllowed) return Result.failure()

    val customIconDao = database.value.getCustomIconDao()
    val now = System.currentTimeMillis()
    // The Long.MAX_VALUE default covers a missing stored date: limitDate is then never above it,
    // so the run succeeds without uploading.
    val enabledDate = activityProvider.value.preferences.getLong(
        "dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", Long.MAX_VALUE
    )
    // 6 * 60 * 60 * 1000 is 21,600,000 ms, which is six hours.
    val limitDate = now - 6 * 60 * 60 * 1000

    // Only upload icons set between enabled date and 6 hours ago
    if (limitDate <= enabledDate) {
        return Result.success()
    }

    val token = actionController.value.getAccessToken() ?: ""
    val select = CustomIconQuery(enabledDate, limitDate, token, 0)
    val customIconList = dbQueryList<CustomIconRecord>((customIconDao as CustomIconDaoImpl).db, true, false, select)

    if (customIconList.isEmpty()) {
        return Result.success()
    }

    // Map each record to the icon info of its app, skipping apps that are not found
    val activeDispatcher = dispatcher.value
    val sentRecords = mutableListOf<CustomIconRecord>()
    // sentRecords is filled inside this mapping, so it holds exactly the records that went into
    // iconInfoList, in the same order.
    val iconInfoList = customIconList.mapNotNull { iconRecord ->
        val appItem = activeDispatcher.findItem(iconRecord.metadata.categoryId, false)
            ?: return@mapNotNull null
        sentRecords.add(iconRecord)
        CustomIconInfo(
            appItem.packageInfo.value,
            appItem.component.value.className,
            iconRecord.name,
            iconRecord.description,
            iconRecord.category,
            iconRecord.createdAt,
            iconRecord.order,
        )
    }

    val builder = RequestBuilder().apply {
        setBaseUrl(false)
        addAccountPath("custom-icon-selections")
    }
    val params = builder.build()

    val json = jsonCodec.value.encode(ListSerializer(CustomIconInfo.serializer()), iconInfoList)
    val postJson = json.toPostBody(MediaTypes.JSON)

    val accessTokens = navigator.value.getSession()
        ?: return Result.retry()

    val deviceId = accessTokens.session
    val apiKey = settingsRepository.value.readSecondaryFlag()
    val authPair = AccessPair(apiKey, deviceId)

    try {
        val httpReq = HttpRequestBuilder()
        httpReq.url = params
        httpReq.addDeviceHeaders(authPair)
        httpReq.method("POST", postJson)
        // Only the two caught exceptions are mapped to results, and any other throw from execute
        // propagates out of this function.
        backendClient.value.execute(HttpRequest(httpReq), ResponseHandler(2))
    } catch (_: ServerUnreachableException) {
        return Result.retry()
    } catch (_: ServerConnectionException) {
        return Result.failure()
    }

    // Updates run one record at a time and only after the request, so an earlier return leaves
    // every record unchanged.
    sentRecords.forEach { iconRecord ->
        dbQueryList<String>((customIconDao as CustomIconDaoImpl).db, false, true, CustomIconUpdate(5, iconRecord.id))
    }

    return Result.success()
}
