package com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models

/**
 * State of a saving account as its detail screen tells it: a latent account waiting for its
 * letter, a blocked account, or an account in use.
 */
enum class SavingDetailStatus {
    LETTER,
    BLOCKED,
    MAIN
}
