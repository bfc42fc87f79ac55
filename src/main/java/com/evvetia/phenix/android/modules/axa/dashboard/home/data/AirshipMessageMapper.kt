package com.evvetia.phenix.android.modules.axa.dashboard.home.data

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.AirshipMessage
import com.urbanairship.messagecenter.n

/**
 * Returns null if title, description, image or color is absent. A present value that is not a
 * String throws ClassCastException instead.
 */
fun toDomain(message: n): AirshipMessage? {
    return message
        .run {
            val title = b["title"] as String? ?: return@run null
            val description = b["description"] as String? ?: return@run null
            val imageUrl = b["image"] as String? ?: return@run null
            val hexColor = b["color"] as String? ?: return@run null
            // An action URL needs both text and data. If either is absent, actionUrl is null.
            val actionUrlText = b["action_url_text"] as String?
            val actionUrlData = b["action_url_data"] as String?
            val actionUrlInapp = (b["action_url_inapp"] as String?).toBoolean()
            // inapp is false when the value is absent or is not "true" (case-insensitive).
            val actionCloseText = b["action_close_text"] as String?
            val actionUrl = actionUrlText
                ?.let { text ->
                    actionUrlData?.let { data ->
                        AirshipMessage.ActionUrl(
                            text = text,
                            url = data,
                            inapp = actionUrlInapp
                        )
                    }
                }
            val actionClose = actionCloseText?.let { AirshipMessage.ActionClose(it) }
            AirshipMessage(
                messageId = e,
                title = title,
                description = description,
                imageUrl = imageUrl,
                hexColor = hexColor,
                actionUrl = actionUrl,
                actionClose = actionClose
            )
        }
}
