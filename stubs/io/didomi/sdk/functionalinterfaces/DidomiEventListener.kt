/*
 * Stand-in for the Didomi consent SDK's event listener (io.didomi.sdk:android, not served): one method an
 * event type, each doing nothing unless overridden.
 */
package io.didomi.sdk.functionalinterfaces

import io.didomi.sdk.events.*

interface DidomiEventListener {
    fun ready(event: ReadyEvent) {}
    fun consentChanged(event: ConsentChangedEvent) {}
    fun showNotice(event: ShowNoticeEvent) {}
    fun hideNotice(event: HideNoticeEvent) {}
    fun error(event: ErrorEvent) {}
    fun syncError(event: SyncErrorEvent) {}
    fun syncDone(event: SyncDoneEvent) {}
    fun showPreferences(event: ShowPreferencesEvent) {}
    fun hidePreferences(event: HidePreferencesEvent) {}
    fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {}
    fun preferencesClickViewPurposes(event: PreferencesClickViewPurposesEvent) {}
    fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {}
    fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {}
    fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {}
    fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}
    fun preferencesClickResetAllPurposes(event: PreferencesClickResetAllPurposesEvent) {}
    fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {}
    fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {}
    fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {}
    fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {}
    fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {}
    fun preferencesClickCategoryDisagree(event: PreferencesClickCategoryDisagreeEvent) {}
    fun preferencesClickCategoryAgree(event: PreferencesClickCategoryAgreeEvent) {}
    fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {}
    fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {}
    fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {}
    fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {}
    fun noticeClickPrivacyPolicy(event: NoticeClickPrivacyPolicyEvent) {}
    fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {}
    fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {}
    fun noticeClickAgree(event: NoticeClickAgreeEvent) {}
    fun languageUpdated(event: LanguageUpdatedEvent) {}
    fun languageUpdateFailed(event: LanguageUpdateFailedEvent) {}
}
