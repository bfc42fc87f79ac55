package com.evvetia.phenix.android.modules.fed.dematerialization.common.domain;

import android.net.Uri;

import java.util.List;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DematerializationRepository {

    @NotNull
    Flow<ActivationState> observeOverview();

    @NotNull
    Flow<String> observeStatements();

    @NotNull
    Flow<VaultModel> observeContracts();

    /**
     * Observe a list of documents.
     *
     * @param contractId the identifier of the contract.
     * @param limit the maximum number of documents, or null.
     * @param sort documents sort order {@link DocumentSort}.
     * @param startDate optional lower date bound of the documents.
     * @param endDate optional upper date bound of the documents.
     * @param type optional document type filter.
     * @return A list of documents matching with the given parameters.
     */
    @NotNull
    Flow<List<DocumentModel>> getDocuments(
            @NotNull String contractId,
            @Nullable Integer limit,
            @NotNull DocumentSort sort,
            @Nullable Long startDate,
            @Nullable Long endDate,
            @Nullable DocumentType type
    );

    /**
     * Observe a document detail.
     *
     * @param contractId Contract identifier.
     * @param documentId Document identifier.
     * @param documentName Document name.
     * @return The document details.
     */
    @NotNull
    Flow<Uri> getDocumentDetail(
            @NotNull String contractId,
            @NotNull String documentId,
            @NotNull String documentName
    );

    @NotNull
    Flow<Pair<OperationResult, String>> observeDematState();

    @NotNull
    Flow<Boolean> observeDigiposteState();

    /**
     * Tries to enable the GED and returns the result.
     *
     * @param digipost True if Digipost offer has to be enabled.
     * @return The operation result.
     */
    @NotNull
    Flow<Boolean> observeActivation(boolean digipost);

    /**
     * Tries to disable the GED and return the result.
     *
     * @param digipost True if Digipost offer has to be disabled.
     * @return The operation result.
     */
    @NotNull
    Flow<Boolean> observeDeactivation(boolean digipost);

    /**
     * Outcome of an activation or deactivation attempt. CANCELED is a separate outcome from
     * FAILED.
     */
    enum OperationResult {

        SUCCEED,

        FAILED,

        CANCELED;

    }

    /**
     * Holds default-argument handling for getDocuments.
     */
    final class DefaultImpls {
        /**
         * Calls {@link #getDocuments} with defaults for every argument whose bit is set in the mask.
         */
        public static Flow<List<DocumentModel>> getDocumentsWithDefaults(DematerializationRepository repository, String contractId,
                Integer limit, DocumentSort sort, Long startDate, Long endDate, DocumentType type, int mask) {
            // Bit 0x1 is never tested, so contractId is always passed as given. Bit 2 nulls limit,
            // 4 forces DATE_DESCENDING, 8 nulls startDate, 0x10 nulls endDate and 0x20 nulls type.
            // For example, mask 0x3E resets every argument except contractId, and mask 0 passes
            // them all through unchanged.
            return repository.getDocuments(contractId, (mask & 2) != 0 ? null : limit,
                    (mask & 4) != 0 ? DocumentSort.DATE_DESCENDING : sort,
                    (mask & 8) != 0 ? null : startDate, (mask & 0x10) != 0 ? null : endDate,
                    (mask & 0x20) != 0 ? null : type);
        }
    }
}
