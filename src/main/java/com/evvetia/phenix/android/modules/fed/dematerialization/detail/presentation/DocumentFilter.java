/*
 * Two filter choices for a document list; the enum carries no behavior of its own.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation;

public enum DocumentFilter {
  OLDER_DOCUMENT,
  ALL_DOCUMENTS
}
