package com.evvetia.phenix.android.modules.fed.virtualis.common.data;

import com.evvetia.phenix.android.core.api.data.virtualis.model.RealCard;
import com.evvetia.phenix.android.core.api.data.virtualis.model.VirtualCard;
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.RealCardModel;
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardModel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Virtual card mapper.
 */
public final class VirtualCardMapper {
    @NotNull
    public static final VirtualCardModel toDomainCard(@NotNull VirtualCard card) {
        RealCard apiRealCard = card.getRealCard();
        // The nested real card is mapped only when present; a null API real card stays null in the
        // model.
        RealCardModel realCard = apiRealCard != null ? RealCardMapperKt.toRealCardInfo(apiRealCard) : null;
        String cryptogramme = card.getCryptogramme();
        String dateCreation = card.getDateCreation();
        // Dates that cannot be parsed are mapped to null.
        Date creationDate;
        if (dateCreation != null) {
            creationDate = null;
            try {
                // Uses a day/month/four-digit-year pattern; any parse exception leaves
                // creationDate at the null assigned just above.
                creationDate = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).parse(dateCreation);
            } catch (Exception e) {
            }
        } else {
            creationDate = null;
        }

        String dateEcheance = card.getDateEcheance();
        Date expiryDate;
        if (dateEcheance != null) {
            expiryDate = null;
            try {
                // Uses a month/two-digit-year pattern, so the parsed Date falls on the first day
                // of that month; a parse failure leaves null, as for the creation date.
                expiryDate = new SimpleDateFormat("MM/yy", Locale.FRANCE).parse(dateEcheance);
            } catch (Exception e) {
            }
        } else {
            expiryDate = null;
        }

        String marchand = card.getMarchand();
        BigDecimal montantInitial = card.getMontantInitial();
        BigDecimal montantRestant = card.getMontantRestant();
        String numeroCarte = card.getNumeroCarte();
        VirtualCardModel.CardNumber cardNumber;
        if (numeroCarte != null) {
            cardNumber = new VirtualCardModel.CardNumber(numeroCarte);
        } else {
            cardNumber = null;
        }

        // The constructor order differs from the read order: real card, card number, merchant,
        // initial and remaining amounts, cryptogram, then creation and expiry dates.
        return new VirtualCardModel(realCard, cardNumber, marchand, montantInitial, montantRestant, cryptogramme, creationDate, expiryDate);
    }

}
