/*
 * Pairs a drawable resource id with a color resource id, which cannot change after construction;
 * the two nested subclasses fix those pairs for plain and secure HTTP transactions.
 */
package com.chuckerteam.chucker.internal.ui.transaction;

import com.axabanque.fr.R;

public abstract class TransactionStyle {

    public final int iconRes;

    public final int colorRes;

    public TransactionStyle(int iconRes, int colorRes) {
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    public static final class HttpStyle extends TransactionStyle {

        public HttpStyle() {
            // Plain HTTP takes the error color, so it stands apart from HTTPS.
            super(R.drawable.chucker_ic_http, R.color.chucker_color_error);
        }
    }

    public static final class HttpsStyle extends TransactionStyle {

        public HttpsStyle() {
            // HTTPS takes the primary color.
            super(R.drawable.chucker_ic_https, R.color.chucker_color_primary);
        }
    }
}
