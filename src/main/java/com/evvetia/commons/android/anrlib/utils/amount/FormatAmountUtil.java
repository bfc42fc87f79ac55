package com.evvetia.commons.android.anrlib.utils.amount;

public final class FormatAmountUtil {
    /** Expression régulière de validation d'un montant. */
    private static final String AMOUNT_REGEX = "^(\\d+([.,]\\d*)?|[.,]\\d+)$";

    /** Taille maximum du montant. */
    private static final int MAX_LENGTH_AMOUNT = 13;

    /**
     * Nettoie le montant : remplace la virgule par le point et supprime les espaces
     * 
     * @param montant le montant à formater
     * @return le montant formaté
     */
    public static String cleanAmount(final String montant) {
        // Example: "1 234,5" gives "1234.5".
        return montant.replaceAll(",", ".").replaceAll(" ", "");

    }

    /**
     * Converti un montant dans un format numérique, en considérant le point comme séparateur de décimale
     * 
     * @param montant de départ (peut utiliser le séparateur espace ou virgule)
     * @return le montant en format numérique
     */
    public static Double convert(final String montant) {
        // Any text that is not numeric once cleaned makes Double.valueOf throw
        // NumberFormatException.
        return Double.valueOf(cleanAmount(montant));
    }

    /**
     * Formate la partie centime d'un montant pour lui forcer un nombre de décimales
     * 
     * @param centimes : les centimes à formater
     * @param numberDecimale : le nombre de décimales
     * @return les centimes formatés
     */
    public static String formatCents(final String centimes, final int numberDecimale) {
        String res = "";
        int length = 0;
        if (centimes != null && !"".equals(centimes)) {
            res = centimes;
            length = centimes.length();
        }
        // Shorter input is padded on the right with zeros. Longer input is cut, not rounded, so
        // "567" with 2 gives "56".
        if (length < numberDecimale) {
            for (int i = length; i < numberDecimale; i++) {
                res += "0";
            }
        }
        else {
            // On tronque
            res = centimes.substring(0, numberDecimale);
        }
        return res;
    }

    /**
     * Formate la partie entière d'un montant
     * 
     * @param euros la partie entière à formater
     * @return la partie entière avec un espace comme séparateur de milliers
     */
    public static String formatEuros(final String euros) {
        final StringBuffer sbuffer = new StringBuffer();
        final char[] c_euros = euros.toCharArray();
        // Walks from the last character and inserts a space after every third one. The i > 0 test
        // stops a leading space, so "1234567" gives "1 234 567" and "123" stays "123".
        for (int i = c_euros.length - 1, j = 0; i > -1; i--) {
            sbuffer.insert(0, c_euros[i]);
            j++;
            if (j % 3 == 0 && i > 0) {
                sbuffer.insert(0, " ");
            }
        }
        return sbuffer.toString();
    }

    /**
     * Valide la saisie du montant
     * 
     * @param montant le montant à valider
     * @return TRUE si montat valide
     */
    public static boolean validateAmount(String montant) {
        // Spaces are removed first, so they count neither toward the length limit nor against the
        // pattern.
        montant = montant.replaceAll(" ", "");

        // Valider la taille du montant
        if (montant.length() > MAX_LENGTH_AMOUNT) {
            // The limit of 13 counts the decimal separator as well as the digits.
            return false;
        }

        // Valider le format du montant
        if (!montant.matches(AMOUNT_REGEX)) {
            // Only digits with at most one "." or "," are accepted, so a minus sign always fails.
            return false;
        }

        // Valider le montant en nombre différent de 0.
        if (Double.valueOf(montant.replaceAll(",", ".")).equals(0.0)) {
            return false;
        }

        return true;
    }

    /**
     * Constructeur privé
     */
    private FormatAmountUtil() {
        /* const */
    }

}
