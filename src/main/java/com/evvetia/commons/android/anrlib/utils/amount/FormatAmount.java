package com.evvetia.commons.android.anrlib.utils.amount;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formatage du montant et de la devise pour affichage
 * 
 */
public class FormatAmount {
	private static final String COMMA = ",";
	
	private static final String SPACE = " ";

    private static final String ZERO_AMOUNT = "00";

    private String cents;

    private String codeDevise;

    private String euros;

    private boolean negative;

    private boolean zeroAmount;

    /**
     * Constructeur du formatage
     * 
     * @param montant
     * @param codeDevise code devise.
     */
    public FormatAmount(double montant, String codeDevise) {
        // String.valueOf can give exponent notation, for example "1.0E7"; formatBigAmount parses
        // it and turns it back into plain digits, "10000000".
        this(String.valueOf(montant), codeDevise);
    }

    /**
     * Constructeur du formatage
     * 
     * @param montant
     * @param codeDevise code devise.
     */
    public FormatAmount(String montant, String codeDevise) {
        this(montant, codeDevise, true, 2);
    }

    /**
     * Constructeur du formatage
     * 
     * @param montant
     * @param codeDevise code devise.
     * @param isFormatEuros
     */
    public FormatAmount(String montant, String codeDevise, boolean isFormatEuros, int sizeCents) {
        montant = formatBigAmount(montant, sizeCents);

        this.codeDevise = codeDevise;
        if (montant == null || "".equals(montant)) {
            // Reached for a null or empty amount. Both parts become "00" whatever sizeCents is.
            euros = ZERO_AMOUNT;
            cents = ZERO_AMOUNT;
            zeroAmount = true;
        }
        else {
            // Trim
            montant = montant.trim();

            // The sign is taken from the text, so it is read after rounding by formatBigAmount.
            if (montant.startsWith("-")) {
                negative = true;
            }

            // on remplace la virgule par le point et on supprime les
            // espaces
            montant = montant.replaceAll(SPACE, "");
            montant = montant.replaceAll(COMMA, ".");

            final String[] elements = montant.split("\\.");

            if (elements != null && elements.length == 1) {
                if (isFormatEuros) {
                    // formatEuros treats the "-" like a digit, so "-123" becomes "- 123". The
                    // replace below joins the sign back to the digits.
                    euros = FormatAmountUtil.formatEuros(elements[0]);
                }
                else {
                    euros = elements[0];
                }
                cents = "";
                // An amount with no decimal part gets sizeCents zeros, for example "12" with 2
                // gives cents "00".
                for (int i = 0; i < sizeCents; i++) {
                    cents += "0";
                }
            }
            else {
                if (isFormatEuros) {
                    euros = FormatAmountUtil.formatEuros(elements[0]);
                }
                else {
                    euros = elements[0];
                }

                // formatBigAmount already capped the decimals, so here they are mostly padded, for
                // example "1234,5" gives "50".
                cents = FormatAmountUtil.formatCents(elements[1], sizeCents);
            }

            // Suppression des espaces en début et en fin
            euros = euros.trim();

            // Cas du montant negatif
            euros = euros.replace("- ", "-");

            // Parsed after rounding, so 0.001 with two decimals becomes "0" and counts as zero.
            zeroAmount = Double.valueOf(montant) == 0;

        }
    }

    /**
     * Formate un montant sans séparateur de millier, avec au plus sizeCents décimales (#.##)
     * 
     * @param montant que l'on veut formater.
     * @param sizeCents taille de la partie décimale.
     * @return montant formaté.
     */
    public String formatBigAmount(final String montant, final int sizeCents) {
        String montantFormated = montant;
        if (montant != null && !montant.isEmpty()) {
            // Pattern "0.##" for 2 has no grouping. Thousands spaces are added later, by
            // formatEuros only.
            String patternString = "0.";
            for (int i = 0; i < sizeCents; i++) {
                patternString += "#";
            }
            final Double amount = Double.parseDouble(montant);
            // The FRANCE symbols are what make the decimal separator a comma, which the
            // constructor relies on.
            final DecimalFormatSymbols symbol = new DecimalFormatSymbols(Locale.FRANCE);
            final DecimalFormat decimalFormat = new DecimalFormat(patternString);
            decimalFormat.setDecimalFormatSymbols(symbol);
            montantFormated = decimalFormat.format(amount);
            // Un montant arrondi à zéro ne garde pas le signe moins
            if (montantFormated.matches("-0+(,0*)?")) {
                montantFormated = montantFormated.substring(1);
            }
        }
        return montantFormated;
    }



    /**
     * Retourne la partie décimale du montant
     * 
     * @return partie décimale
     */
    public String getCents() {
        return cents;
    }

    /**
     * Retourne la partie décimale du montant suivie de la devise
     * 
     * @param context
     * 
     * @return partie décimale
     */
    public String getCentsWithCurrency(final Context context) {
        return COMMA + cents + SPACE + getCurrency(context);
    }

    /**
     * Retourne la partie décimale du montant précédée du séparateur de la virgule
     * 
     * @return partie décimale
     */
    public String getCentsWithSeparator() {
        return COMMA + cents;
    }

    /**
     * Retourne la devise formatée pour affichage
     * 
     * @param context
     * @return devise formatée
     */
    public String getCurrency(final Context context) {
        return Devise.getLibelleFromCode(context, codeDevise);
    }

    /**
     * Retourne la devise formatée pour affichage
     * 
     * @return devise formatée
     */
    public String getCurrency() {
        return Devise.getLibelleFromCode(codeDevise);
    }

    /**
     * Retourne la partie entière du montant
     * 
     * @return partie entière
     */
    public String getEuros() {
        String value = "";
        // An empty integer part is shown as "0".
        if (euros.trim().isEmpty()) {
            value = "0";
        }
        else {
            value = euros;
        }
        return value;
    }

    /**
     * Retourne le montant formaté (partie entière + virgule + décimales)
     * 
     * @return montant formaté
     */
    public String getFormattedAmount() {
        // Example: 1234.5 in EUR gives "1 234,50", with " €" appended by
        // getFormattedAmountWithCurrency.
        return getEuros() + COMMA + cents;
    }

    /*
     * Retourne la partie entière du montant formaté (par exemple 100 sans les centimes)
     */
    public String getFormattedAmountWithCurrencyInt() {
        return getEuros();
    }

    /**
     * Retourne le montant formaté (partie entière + virgule + décimales + espace + devise)
     * 
     * @return montant formaté
     */
    public String getFormattedAmountWithCurrency(final Context context) {
        return getEuros() + COMMA + cents + SPACE + getCurrency(context);
    }

    /**
     * Retourne la partie décimale précédée de la virgule
     * 
     * @return partie décimale
     */
    public String getFormattedAmountWithCurrencyCents() {
        return COMMA + cents;
    }

    /**
     * Retourne la devise précédée d'un espace
     * 
     * @return devise formatée
     */
    public String getFormattedAmountWithCurrencyCurrency(final Context context) {
        return SPACE + getCurrency(context);
    }

    /**
     * Retourne le montant formaté (partie entière + point + décimales)
     * 
     * @return montant formaté
     */
    public String getFormattedAmountWithPoint() {
        // The thousands spaces are kept here too, for example "1 234.50".
        return getEuros() + "." + cents;
    }

    /**
     * Retourne true si le montant est négatif
     * 
     * @return true si le montant est négatif
     */
    public boolean isNegative() {
        return negative;
    }

    /**
     * Retourne true si le montant est nul
     * 
     * @return true si le montant est nul
     */
    public boolean isZeroAmount() {
        return zeroAmount;
    }
}
