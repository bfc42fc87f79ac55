/*
 * Stand-in for the events of the Didomi consent SDK (io.didomi.sdk:android, not served): the event types
 * that the project's DidomiEventListener overrides. The stand-in Didomi fires ready, consentChanged,
 * showNotice, hideNotice and error; the others exist for the listener's signature.
 */
package io.didomi.sdk.events

open class Event

class ReadyEvent : Event()
class ConsentChangedEvent : Event()
class ShowNoticeEvent : Event()
class HideNoticeEvent : Event()
class ErrorEvent(val errorMessage: String) : Event()
class SyncErrorEvent : Event()
class SyncDoneEvent : Event()
class ShowPreferencesEvent : Event()
class HidePreferencesEvent : Event()
class PreferencesClickViewVendorsEvent : Event()
class PreferencesClickViewPurposesEvent : Event()
class PreferencesClickVendorSaveChoicesEvent : Event()
class PreferencesClickVendorDisagreeEvent : Event()
class PreferencesClickVendorAgreeEvent : Event()
class PreferencesClickSaveChoicesEvent : Event()
class PreferencesClickResetAllPurposesEvent : Event()
class PreferencesClickPurposeDisagreeEvent : Event()
class PreferencesClickPurposeAgreeEvent : Event()
class PreferencesClickDisagreeToAllVendorsEvent : Event()
class PreferencesClickDisagreeToAllPurposesEvent : Event()
class PreferencesClickDisagreeToAllEvent : Event()
class PreferencesClickCategoryDisagreeEvent : Event()
class PreferencesClickCategoryAgreeEvent : Event()
class PreferencesClickAgreeToAllVendorsEvent : Event()
class PreferencesClickAgreeToAllPurposesEvent : Event()
class PreferencesClickAgreeToAllEvent : Event()
class NoticeClickViewVendorsEvent : Event()
class NoticeClickPrivacyPolicyEvent : Event()
class NoticeClickMoreInfoEvent : Event()
class NoticeClickDisagreeEvent : Event()
class NoticeClickAgreeEvent : Event()
class LanguageUpdatedEvent : Event()
class LanguageUpdateFailedEvent : Event()
