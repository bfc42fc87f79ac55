package com.evvetia.commons.android.anrlib.utils.validation;

import com.evvetia.commons.android.anrlib.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Vérifie que les 5 caractères passés correspondent au jour, au mois et à l'année (sur 2 chiffres)
 * de la date passée en paramètre, au format JJMAA ou JMMAA
 *
 * Cette classe utilise {@code StringUtils.lpad(String str, int n, String p)}
 * @see com.evvetia.commons.android.anrlib.utils.StringUtils#lpad(String, int, String)
 */
public class IsDate implements ValidationConstraint<String> {

    private Date date;

    /**
     *
     * @param dt la date de référence
     */
    public IsDate(Date dt) {
        this.date = dt;
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1. substring(2) keeps the last two digits of a
     * four-digit year, so 2024 gives "24".
     */
    private String getFmt1() {
        // Fields are read in the device's default time zone, so the expected digits can shift
        // around midnight.
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        final String day = StringUtils.lpad("0", 2, Integer.toString(cal.get(Calendar.DATE)));
        final String month = Integer.toString(cal.get(Calendar.MONTH) + 1);
        final String year = Integer.toString(cal.get(Calendar.YEAR)).substring(2);

        return day + month + year ;
    }

    private String getFmt2() {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        final String day = Integer.toString(cal.get(Calendar.DATE));
        final String month = StringUtils.lpad("0", 2, Integer.toString(cal.get(Calendar.MONTH) + 1));
        final String year = Integer.toString(cal.get(Calendar.YEAR)).substring(2);

        return day + month + year ;
    }

    @Override
    public boolean isSatisfied(String obj) {

        // Only 5-character input can match. The date is compared against both paddings, with only
        // the day padded or only the month padded.
        if (obj.length() != 5) return false;
        if (getFmt1().equals(obj)) return true;
        if (getFmt2().equals(obj)) return true;

        return false;
    }

}
