/*
 * Builds display strings from an AccountModel with two static methods that keep no state.
 * formatHolders keeps the participants whose role is TIT or COT, sorts them with
 * SavingOverviewItemComparator and joins their "first last" names with " & ". formatBalance
 * formats a balance in the account's currency. It falls back to the unavailable-balance resource
 * string when the balance or the account is missing.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.presentation;

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider;
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter;
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel;
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel.ParticipantModel;
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.utils.SavingOverviewItemComparator;
import com.axabanque.fr.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SavingOverviewFormatter {

    @Nullable
    public static final String formatHolders(@NotNull AccountModel accountModel) {
        // Titulaires et cotitulaires, triés puis joints par " & "
        List<ParticipantModel.ParticipantRole> filters = CollectionsKt.listOf(new ParticipantModel.ParticipantRole[] {
                ParticipantModel.ParticipantRole.TIT,
                ParticipantModel.ParticipantRole.COT
        });

        // Stays null when the account has no participants array, which leads to the null return
        // below.
        List<ParticipantModel> holders = null;
        ParticipantModel[] participants = accountModel.getParticipants();
        if (participants != null) {
            Collection result = new ArrayList();
            for(ParticipantModel element : participants) {
                if (filters.contains(element.getRole())) {
                    result.add(element);
                }
            }
            // sortedWith returns a new sorted list, so the participants array itself is not
            // reordered.
            holders = CollectionsKt.sortedWith((List<? extends ParticipantModel>)result, new SavingOverviewItemComparator());
        }

        boolean isNullOrEmpty = holders == null || holders.isEmpty();
        // Returns null rather than an empty string when there are no participants or none has role
        // TIT or COT.
        if(isNullOrEmpty) return null;

        String holderName = "";
        int i = 0;
        Iterator<ParticipantModel> iterator = holders.iterator();
        while (iterator.hasNext()) {
            ParticipantModel next = iterator.next();
            // i counts up from 0 and becomes negative only after int overflow, which the Kotlin
            // helper reports by throwing.
            if(i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            ParticipantModel holder = next;

            // Adds a separator before every name after the first; for example, holders Ann Lee and
            // Bob Roy give "Ann Lee & Bob Roy". Inside the loop i is always below holders.size().
            if (i > 0 && i < holders.size()) {
                holderName += " & ";
            }
            holderName += holder.getFirstName() + " " + holder.getLastName();
            i++;
        }
        return holderName;
    }

    @NotNull
    public static final String formatBalance(@Nullable AccountModel accountModel, @NotNull ResourceProvider resourceProvider, @Nullable BigDecimal balance) {
        String formattedValue = null;

        if(balance != null && accountModel != null) {
            // Formats only when both the balance and the account are present, using the account's
            // currency.
            formattedValue = CurrencyFormatter.INSTANCE.formatCurrency(balance, CurrencyFormatter.INSTANCE.createFormat(true, true), accountModel.getCurrency(), 1);
        }

        // A missing balance, a missing account or a null result from the formatter all produce the
        // unavailable-balance string, so this method never returns null from its own branches.
        return formattedValue == null ? resourceProvider.fetchString(R.string.saving_overview_unavailable_balance) : formattedValue;
    }

}
