package com.evvetia.commons.android.anrlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvetia.commons.android.anrlib.R;

import org.apache.commons.lang.StringUtils;

/**
 * Class de mise à disposition de fonction utilitaires pour le travail sur le croos canal
 */
public class CrossCanalUtils {

    /**
     * Nom du fichier contenant les préférences du cross canal
     */
    public static final String CROSS_CANAL_PREFERENCES = "CROSS_CANAL_PREFERENCES";

    /**
     * Clé permettant la récuperation du titre de la popIn de validation du firebox
     */
    public static final String TITLE = "TITLE";
    /**
     * Clé permettant la récuperation du sous-titre de la popIn de validation du firebox
     */
    public static final String SUBTITLE = "SUBTITLE";
    /**
     * Clé permettant la récupération du message relatif à l'OS du téléphone de l'utilisateur
     */
    public static final String OS = "OS";
    /**
     * Clé permettant la récupération du message relatif au browser de l'utilisateur
     */
    public static final String BROWSER = "BROWSER";
    /**
     * Clé permettant la récupération du message de validation du firebox
     */
    public static final String CONFIRMATION = "CONFIRMATION";

    public static final String OPERATION_CROSS_CANAL = "OPERATION_CROSS_CANAL";

    /**
     * chaine de caractère à remplacer dans les clefs récupérés dans les préférences
     */
    public static final String REPLACE_STRING_PATTERN = "%1$s";


    /**
     * Permet la génération dynamique du tmessage de la popIn en fonction des caractéristiques de définies dans les
     * préférences CROSS_CANAL_PREFERENCES
     *
     * @param context      : le context
     * @param browser      : le navigateur utilisé par l'utilisateur
     * @param os           : le systeme d'exploitation du téléphone
     * @param capitalOs    : le système d'exploitation du téléphone capitalisé
     * @return : le message du popIn
     *
     * @deprecated Cette méthode est dépréciée.
     * Il faut arrêter d'utiliser cette méthode.
     * Méthode est remplacée par {@link CrossCanalUtils#getCrossCanalPopinTextV2(Context, String, String, String)}
     */
    @Deprecated
    public static String getCrossCanalPopinText(Context context, String browser, String os, String capitalOs) {
        String message = "";

        // récupération du fichier de conf
        SharedPreferences crossCanalPreferences = context.getSharedPreferences(CROSS_CANAL_PREFERENCES, Context.MODE_PRIVATE);

        // CONSTRUCTION DES MESSAGES

        // construction du premier paragraphe
        String subtitle = crossCanalPreferences.getString(SUBTITLE, "");
        // Each paragraph is added only when both its template and the value to insert are
        // non-blank. A blank browser drops just that paragraph.
        if (StringUtils.isNotBlank(subtitle) && StringUtils.isNotBlank(capitalOs)) {
            // This uses String.replace, not String.format. Every literal "%1$s" is replaced and
            // any other specifier stays as written. Example: "Vous utilisez %1$s" with "Android"
            // gives "Vous utilisez Android".
            subtitle = subtitle.replace(REPLACE_STRING_PATTERN, capitalOs);
            // Paragraphs are joined with no separator, so any spacing or line break must be part
            // of the stored templates.
            message += subtitle;
        }

        // construction du deuxieme paragraphe
        String osmessage = crossCanalPreferences.getString(OS, "");
        if (StringUtils.isNotBlank(osmessage) && StringUtils.isNotBlank(os)) {
            osmessage = osmessage.replace(REPLACE_STRING_PATTERN, os);
            message += osmessage;
        }

        // construction du troisieme paragraphe
        String browsermessage = crossCanalPreferences.getString(BROWSER, "");
        if (StringUtils.isNotBlank(browsermessage) && StringUtils.isNotBlank(browser)) {
            browsermessage = browsermessage.replace(REPLACE_STRING_PATTERN, browser);
            message += browsermessage;
        }

        // Ajout du message de confirmation
        String confirmationMessage = crossCanalPreferences.getString(CONFIRMATION, "");
        // The confirmation has no placeholder and is appended whenever it is non-blank, even if
        // every earlier paragraph was skipped.
        if (StringUtils.isNotBlank(confirmationMessage)) {
            message += confirmationMessage;
        }
        // Returns an empty string, never null, when every template is blank.
        return message;
    }

    /**
     * Permet la génération dynamique du texte de la popIn en fonction des caractéristiques définies à
     * R.string.authent_xcanal_popup_subtitle, R.string.authent_xcanal_popup_confirmation
     *
     * @param context      : le contexte
     * @param browser      : le navigateur utilisé par l'utilisateur
     * @param os           : le systeme d'exploitation du téléphone
     * @param capitalOs    : le système d'exploitation du téléphone capitalisé
     * @return : le message du popIn
     */
    public static String getCrossCanalPopinTextV2(Context context, String browser, String os, String capitalOs) {
        // Same rules as getCrossCanalPopinText, but the templates come from string resources
        // instead of the CROSS_CANAL_PREFERENCES file.
        String message = "";

        // CONSTRUCTION DES MESSAGES

        // construction du premier paragraphe
        String subtitle = context.getString(R.string.authent_xcanal_popup_subtitle);
        if (StringUtils.isNotBlank(subtitle) && StringUtils.isNotBlank(capitalOs)) {
            subtitle = subtitle.replace(REPLACE_STRING_PATTERN, capitalOs);
            message += subtitle;
        }

        // construction du deuxieme paragraphe
        String osmessage = context.getString(R.string.authent_xcanal_popup_os);
        if (StringUtils.isNotBlank(osmessage) && StringUtils.isNotBlank(os)) {
            osmessage = osmessage.replace(REPLACE_STRING_PATTERN, os);
            message += osmessage;
        }

        // construction du troisieme paragraphe
        String browsermessage = context.getString(R.string.authent_xcanal_popup_browser);
        if (StringUtils.isNotBlank(browsermessage) && StringUtils.isNotBlank(browser)) {
            browsermessage = browsermessage.replace(REPLACE_STRING_PATTERN, browser);
            message += browsermessage;
        }

        // Ajout du message de confirmation
        String confirmationMessage = context.getString(R.string.authent_xcanal_popup_confirmation);
        if (StringUtils.isNotBlank(confirmationMessage)) {
            message += confirmationMessage;
        }
        return message;
    }

    /**
     * Permet la génération dynamique du titre de la popIn en fonction des caractéristiques définies dans les
     * préférences CROSS_CANAL_PREFERENCES
     * @param context : le contexte
     * @return : le titre du popIn
     */
    public static String getCrossCanalPopinTitle(Context context) {
        // récupération du fichier de conf
        SharedPreferences crossCanalPreferences = context.getSharedPreferences(CROSS_CANAL_PREFERENCES, Context.MODE_PRIVATE);

        // construction du titre
        String title = crossCanalPreferences.getString(TITLE, "");
        // A blank or absent title gives null rather than an empty string.
        if (StringUtils.isNotBlank(title)) {
            return title;
        }
        return null;
    }

}
