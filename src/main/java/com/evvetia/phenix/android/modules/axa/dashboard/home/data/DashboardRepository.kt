/*
 * Implements HomeRepository for the dashboard home screen from three sources: the CMS header
 * image, the current client's id and first name, and the Airship inbox, from which one message is
 * shown. Any exception, including a non-Success API result, is caught and returned as
 * Result.Failure. Inbox messages are cached in a list that setHomeVisible(false) refills and
 * dismissHomeItem trims. That is why setHomeVisible(true) after a dismiss shows the next cached
 * message without reading the inbox again. A per-identifier connection counter is kept in
 * SharedPreferences.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.data

import android.content.SharedPreferences
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.cms.model.CmsJson
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.core.api.data.person.model.Client
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.AirshipMessage
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.ClientModel
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.DashboardCmsModel
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeRepository
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import java.util.HashSet
import kotlinx.coroutines.flow.first

class DashboardRepository(
    private val clientsAPIPublicV2Api: ClientsAPIPublicV2Api,
    private val cmsApi: CmsApi,
    private val preferences: SharedPreferences
) : HomeRepository {

    /**
     * Holds the list from the last fetch, less any dismissed message. It is reused when
     * setHomeVisible is called with afterDismiss = true.
     */
    private var messages: ArrayList<Message> = arrayListOf()

    /**
     * Fetches the "mobile-image-entete" CMS resource and keeps only the first value its flow
     * emits. Both the image src and the alt text may come back null.
     */
    override suspend fun loadHomeStatus(): Result<DashboardCmsModel> {
        return try {
            QuickMonitorLogging.logD("getBackgroundCms")
            val cmsAPIResult = cmsApi.fetchCmsResourceUsingGET("mobile-image-entete")
                .toFlow()
                .first()

            // The cast throws for any non-Success result, and so does a null body. The catch below
            // turns both into Result.Failure.
            val cmsJson = (cmsAPIResult as ApiCallResult.Success<CmsJson>).body
                ?: throw IllegalStateException("Api returned empty body")
            Result.Success(
                DashboardCmsModel(
                    imageSrc = cmsJson.image?.src,
                    contentDescription = cmsJson.image?.alt
                )
            )
        } catch (e: Exception) {
            Result.Failure(e.message, e)
        }
    }

    /**
     * Requests the "me" client and takes the first flow value. Failure handling is the same as in
     * loadHomeStatus.
     */
    override suspend fun loadHomeItems(): Result<ClientModel?> = try {
        QuickMonitorLogging.logD("getClientInfo")
        val clientsAPIResult = clientsAPIPublicV2Api.getInfosClientUsingGET("me")
            .toFlow()
            .first()

        val clientJson = (clientsAPIResult as ApiCallResult.Success<Client>).body
            ?: throw IllegalStateException("Api returned empty body")
        val id = clientJson.idExterne
        val firstName = clientJson.infoCivilite?.prenom

        // A missing external id or first name is not an error. It yields Success(null).
        if (id != null && firstName != null) {
            Result.Success(ClientModel(id, firstName))
        } else {
            Result.Success(null)
        }
    } catch (exception: Exception) {
        Result.Failure(exception.message, exception)
    }

    override fun setHomeVisible(afterDismiss: Boolean): Result<AirshipMessage?> {
        return try {
            QuickMonitorLogging.logD("getAirshipMessage - afterDismiss : $afterDismiss")
            // With afterDismiss false, the cache is rebuilt from the inbox. With true, the current
            // cache is reused as dismissHomeItem left it.
            if (!afterDismiss) {
                QuickMonitorLogging.logD("Get messages from Airship")
                messages = messages
                    .run {
                        val messageCenter = MessageCenter.shared()
                        val inbox = messageCenter.inbox
                        // Message count read under the inbox lock
                        val messageCount = synchronized(inbox) {
                            inbox.count
                        }
                        val hasMessages = messageCount > 0
                        // The inbox messages are copied into a new ArrayList, so dismissHomeItem
                        // can remove entries from the cache.
                        if (hasMessages) {
                            ArrayList(messageCenter.inbox.getMessages(null))
                        } else {
                            arrayListOf()
                        }
                    }
            }
            QuickMonitorLogging.logD("${messages.size} Airship message(s)")
            if (messages.isNotEmpty()) {
                messages
                    .first()
                    .also { message ->
                        // Marks the unread message as read in the inbox
                        if (!message.isRead) {
                            // markMessagesRead takes a set of ids, so a one-element set is built.
                            val messageIds = HashSet<String>()
                            messageIds.add(message.messageId)
                            MessageCenter.shared().inbox.markMessagesRead(messageIds)
                        }
                    }
                    .let {
                        val domainModel = toDomain(it)
                        Result.Success(domainModel)
                    }
            } else {
                Result.Success(null)
            }
        } catch (e: Exception) {
            Result.Failure(e.message, e)
        }
    }

    /**
     * Removes the message from the cache first, so a later setHomeVisible(true) moves on to the
     * next one. It then deletes the message from the inbox if it is found and not already deleted.
     * An unknown id only logs an error.
     */
    override fun dismissHomeItem(messageId: String) {
        QuickMonitorLogging.logD("deleteAirshipMessage")
        messages.removeAll { it.messageId == messageId }
        MessageCenter
            .shared()
            .inbox
            .getMessage(messageId)
            ?.let { message ->
                // Flags the message as deleted and removes it from the inbox
                if (!message.isDeleted) {
                    val messageIds = HashSet<String>()
                    messageIds.add(message.messageId)
                    MessageCenter.shared().inbox.deleteMessages(messageIds)
                }
            } ?: QuickMonitorLogging.logE("Can't get Airship message $messageId, so can't delete it")
    }

    override fun findHomeItem(identifiant: String): Result<Int> = try {
        // When nothing has been stored yet for this identifier, the count is 0.
        val numberConnections = preferences.getInt(connectionKey(identifiant), 0)
        Result.Success(numberConnections)
    } catch (e: Exception) {
        Result.Failure(e.message, e)
    }

    override fun hideHomeItem(identifiant: String) {
        // This is a read-then-increment. For example, a stored 2 becomes 3. apply updates the
        // in-memory preferences at once, so the next getInt already sees 3.
        val numberConnections = preferences.getInt(connectionKey(identifiant), 0)
        preferences
            .edit()
            .putInt(connectionKey(identifiant), numberConnections + 1)
            .apply()
    }

    private fun connectionKey(identifiant: String): String {
        // One key per identifier. For example, "abc" gives nb_connection_abc.
        return "nb_connection_$identifiant"
    }

}
