package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

/**
 * Action run when the pencil of the saving detail's account card is clicked.
 */
typealias EditCardActionReference = () -> Unit
