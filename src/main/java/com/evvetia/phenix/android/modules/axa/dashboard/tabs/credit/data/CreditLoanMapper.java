/*
 * Converts API loan records into credit domain models. It drops any loan that lacks an id, a
 * project id or a label, or whose type is not real estate, consumer or revolving. Each kept loan
 * gets a numeric type code, its two amounts as returned, and an end date parsed from
 * day/month/year text into epoch milliseconds, or null when that text is absent or unparseable.
 * Output keeps input order, and an empty input gives an empty list.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.data;

import com.evvetia.phenix.android.core.api.data.credit.model.Loan;
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditDomainModel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class CreditLoanMapper {
    @NotNull
    public static final ArrayList<CreditDomainModel> mapLoans(@NotNull List<Loan> loans) {
        Date date;
        List<Loan> list = loans;
        // Sized to the input so each loan takes one slot; a rejected loan leaves null in its slot
        // until the final filter.
        ArrayList<CreditDomainModel> arrayList = new ArrayList<>(list.size());
        for (Loan loan : list) {
            CreditDomainModel creditDomainModel = null;
            String id = loan.getId();
            if (id != null) {
                String projectId = loan.getProjectId();
                if (projectId != null) {
                    String label = loan.getLabel();
                    if (label != null) {
                        Loan.Type type = loan.getType();
                        // Loans of an unknown or missing type are skipped (type code 0)
                        int i = 0;
                        if (type != null) {
                            switch (type) {
                                case REAL_ESTATE:
                                    i = 3;
                                    break;
                                case CONSUMER:
                                    i = 1;
                                    break;
                                case REVOLVING:
                                    i = 2;
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (i != 0) {
                            BigDecimal availableAmount = loan.getAvailableAmount();
                            BigDecimal outstandingBalance = loan.getOutstandingBalance();
                            String endOfLoanDate = loan.getEndOfLoanDate();
                            if (endOfLoanDate != null) {
                                try {
                                    // A new formatter is built for each loan, using pattern
                                    // dd/MM/yyyy, Locale.FRANCE and the default time zone. For
                                    // example, "31/12/2030" parses to midnight of that day.
                                    // Leniency stays at the default, so a field such as month 13
                                    // rolls over instead of failing. Any parse exception leaves
                                    // the date null but keeps the loan.
                                    date = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).parse(endOfLoanDate);
                                } catch (Exception unused) {
                                    date = null;
                                }
                            } else {
                                date = null;
                            }
                            // getTime gives epoch milliseconds, boxed as a Long. The available
                            // amount and outstanding balance are passed on exactly as returned,
                            // without a null check.
                            creditDomainModel = new CreditDomainModel(id, projectId, i, label, date != null ? Long.valueOf(date.getTime()) : null, outstandingBalance, availableAmount);
                        }
                    }
                }
            }
            arrayList.add(creditDomainModel);
        }
        // filterNotNull removes the slots of rejected loans, and the result is copied into a new
        // ArrayList to match the declared return type.
        return new ArrayList<>(CollectionsKt.filterNotNull(arrayList));
    }
}
