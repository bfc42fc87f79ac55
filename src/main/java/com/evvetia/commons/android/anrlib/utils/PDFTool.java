package com.evvetia.commons.android.anrlib.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;

import java.io.File;
import java.util.List;

import timber.log.Timber;

/**
 * Utilitaire d'affichage des PDF : telechargement et ouverture avec une application tierce,
 * ou affichage a travers Google Drive.
 */
@Deprecated
public class PDFTool {

    /** Url GoogleDrive pour afficher les PDF. */
    private static final String GOOGLE_DRIVE_PDF_READER_PREFIX = "http://drive.google.com/viewer?url=";
    /** Type mime du PDF. */
    private static final String PDF_MIME_TYPE = "application/pdf";
    /** Type mime de la page GoogleDrive. */
    private static final String HTML_MIME_TYPE = "text/html";

    /**
     * Propose a l'utilisateur d'afficher le PDF a partir de Google Drive
     * @param context Contexte
     * @param pdfUrl Url du PDF a afficher
     */
    public static void askToOpenPDFThroughGoogleDrive(final Context context, final String pdfUrl) {
        // The "no" button has no listener, so it only closes the dialog. Only "yes" opens the
        // Drive viewer for the same URL.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.pdf_show_online_dialog_title)
                .setMessage(R.string.pdf_show_online_dialog_question)
                .setNegativeButton(R.string.pdf_show_online_dialog_button_no, null)
                .setPositiveButton(R.string.pdf_show_online_dialog_button_yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openPDFThroughGoogleDrive(context, pdfUrl);
                    }

                });
        builder.create()
               .show();
    }

    /**
     * Telecharge le PDF et l'ouvre avec une application tierce.
     *
     * @param activity L'activity
     * @param pdfUrl Url du PDF a afficher
     * @param isWriteExternalStorageGranted derniere version de cette informations
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void downloadAndOpenPDF(final Activity activity, final String pdfUrl, final boolean isWriteExternalStorageGranted) {
        // Recherche de l'emplacement disponible pour enregistrer le fichier
        String fileName = Uri.parse(pdfUrl).getLastPathSegment();
        // This path must match the download destination set below: same app-specific Downloads
        // directory and the last segment of the URL. On success this is the file handed to the
        // viewer, so change both together.
        final File downloadedFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);

        // Configuration de la requete
        String url = pdfUrl;
        // The dialog is indeterminate and is shown before the download is queued. Whether it is
        // still showing is also what lets the receiver act on a completion broadcast.
        final ProgressDialog progress = ProgressDialog.show(activity, activity.getString(R.string.pdf_show_local_progress_title),
                activity.getString(R.string.pdf_show_local_progress_content), true);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        final DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

        // Resultat de la requete (utilisation d'un receiver)
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            // A completion broadcast is handled only while the progress dialog is showing. The
            // first one handled unregisters this receiver and closes the dialog, so later
            // broadcasts are not seen.
            public void onReceive(Context context, Intent intent) {
                if (progress.isShowing()) {
                    context.unregisterReceiver(this);
                    progress.dismiss();
                    // The status is read for the download id carried by the broadcast, or -1 when
                    // the extra is absent.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    Cursor c = dm.query(new DownloadManager.Query().setFilterById(downloadId));
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            // If no viewer activity could be started, the original URL is shown
                            // through the Drive viewer instead.
                            if (!openPDF(activity, downloadedFile)) {
                                openPDFThroughGoogleDrive(context, pdfUrl);
                            }

                        } else if (status == DownloadManager.STATUS_FAILED) {
                            // A failed download is only logged with its reason code; nothing is
                            // shown to the user.
                            Timber.e("download failed: " + c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON)));
                        }
                    }
                    c.close();
                }
            }
        };
        activity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Lancement du telechargement si possible
        try {
            // The download is queued only when the caller reports write permission. Otherwise the
            // progress dialog is closed and the Drive viewer is offered, but only to a
            // FragmentActivity. Any other activity gets no further feedback.
            if (isWriteExternalStorageGranted)
                dm.enqueue(request);

            else {
                if (progress.isShowing()) {
                    activity.unregisterReceiver(receiver);
                    progress.dismiss();
                }
                if (activity instanceof FragmentActivity) {
                    DialogHelper.showConfirmCancelDialog(((FragmentActivity) activity).getSupportFragmentManager(),
                            "",
                            "Le téléchargement n'est pas possible car l'application ne possède pas l'autorisation de stocker le document. "
                                    + activity.getString(R.string.pdf_show_online_dialog_question),
                            new YesNoCallback() {
                                @Override
                                public void onYes() {
                                    openPDFThroughGoogleDrive(activity, pdfUrl);
                                }
                            });
                }
            }

        } catch (Exception e) {
            // Exceptions raised here are logged and not rethrown; the Drive viewer is offered
            // instead.
            Timber.e("could not open document. " + e);
            if (progress.isShowing()) {
                activity.unregisterReceiver(receiver);
                progress.dismiss();
            }
            askToOpenPDFThroughGoogleDrive(activity, pdfUrl);
        }
    }

    /**
     * ouvre un fichier pdf avec l'application selectionne par l'utilisateur
     * @param activity Activity appelante
     * @param targetfile Fichier pdf a ouvrir
     * @return true si le fichier a correctement ete ouvert
     */
    public static final boolean openPDF(final Activity activity, final File targetfile) {
        try {
            //recuperation de l'uri decrivant la localisation de ce pdf
            Uri uri = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(targetfile);
            }
            else {
                uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".com.evvetia.commons.android.fileprovider", targetfile);
            }

            //creation d'un objet intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //lier l'uri avec le bon type mime de document. (pdf dans notre cas)
            intent.setDataAndType(uri, PDF_MIME_TYPE);
            // These flags let the receiving app open the content URI without holding storage
            // permission itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //Verifier que l'intent cree est resolvable
            List<ResolveInfo> infos = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            //Si l'intent n'est pas resolvable, on lance une intent VIEW sans donnees
            if (infos.isEmpty()) {
                // When no app handles PDFs, a VIEW intent without data is started instead. If that
                // cannot be resolved either, the exception lands in the catch and false is
                // returned.
                intent = new Intent(Intent.ACTION_VIEW);
            }
            activity.startActivity(intent);
            // true means an activity was started, not that the PDF was actually displayed.
            return true;
        } catch (Exception e) {
            Timber.e("could not open file");
            Timber.e(e);
            return false;
        }
    }

    /**
     * Affiche le PDF dans google drive
     * @param context Contexte
     * @param pdfUrl Url du PDF a afficher
     */
    public static void openPDFThroughGoogleDrive(final Context context, final String pdfUrl) {
        Intent viewerHomeIntent = new Intent(Intent.ACTION_VIEW);
        // The viewer page is given an HTML mime type so that a browser resolves the intent.
        viewerHomeIntent.setDataAndType(Uri.parse(GOOGLE_DRIVE_PDF_READER_PREFIX + pdfUrl), HTML_MIME_TYPE);
        // Not caught here: if no browser is installed, startActivity throws
        // ActivityNotFoundException to the caller.
        context.startActivity(viewerHomeIntent);
    }

    /**
     * Affiche un pdf a partir de son url.
     *
     * @param activity L'activity.
     * @param pdfUrl L'url du pdf à afficher.
     * @param isWriteExternalStorageGranted informations sur l'autorisation d'ecrire dans la SDCard
     */
    public static void showPDFUrl(final Activity activity, final String pdfUrl, final boolean isWriteExternalStorageGranted) {
        boolean opened = true;
        try {
            // Only exceptions thrown before the try block inside downloadAndOpenPDF reach this
            // catch, such as from Uri.parse or registerReceiver.
            downloadAndOpenPDF(activity, pdfUrl, isWriteExternalStorageGranted);
        }
        catch (Exception e) {
            opened = false;
            Timber.e(e);
        }

        // The confirmation dialog is shown only when the download could not even be set up.
        if (!opened) {
            askToOpenPDFThroughGoogleDrive(activity, pdfUrl);
        }
    }
}
