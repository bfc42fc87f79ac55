package com.evvetia.core.data.common.badge.domain.models

/**
 * A badge as a tab or a menu entry shows it: the text (the unread count) and whether it is shown.
 */
data class BadgeModel(
    val value: String,
    val isVisible: Boolean
)
