/*
 * Builds an AirshipMessage from a Message Center message by reading string values out of its
 * extras map. Title, description, image and color are required, and if any of them is missing the
 * function returns null.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.data

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.AirshipMessage
import com.urbanairship.messagecenter.Message

fun toDomain(message: Message): AirshipMessage? {
    return message
        .run {
            // Each required value is cast to String?. A null value leaves the run block with null,
            // so the whole function yields null.
            val title = extrasMap["title"] as String? ?: return@run null
            val description = extrasMap["description"] as String? ?: return@run null
            val imageUrl = extrasMap["image"] as String? ?: return@run null
            val hexColor = extrasMap["color"] as String? ?: return@run null
            // The optional values never reject the message. toBoolean on null, or on any text
            // other than "true" (case ignored), gives false, so inapp defaults to false.
            val actionUrlText = extrasMap["action_url_text"] as String?
            val actionUrlData = extrasMap["action_url_data"] as String?
            val actionUrlInapp = (extrasMap["action_url_inapp"] as String?).toBoolean()
            // An ActionUrl is built only when both action_url_text and action_url_data are
            // present. If either one is absent, there is no URL action.
            val actionCloseText = extrasMap["action_close_text"] as String?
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
            // The id comes from the Message itself, not from its extras.
            AirshipMessage(
                messageId = messageId,
                title = title,
                description = description,
                imageUrl = imageUrl,
                hexColor = hexColor,
                actionUrl = actionUrl,
                actionClose = actionClose
            )
        }
}
