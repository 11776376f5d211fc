/*
 * Builds MaterialDialog instances for progress, confirmation and download outcomes, taking titles,
 * button labels and colours from app resources. Each method only builds the dialog and returns it,
 * so the caller decides when to show and dismiss it. Progress dialogs come in two kinds:
 * indeterminate spinners under a fixed title, and determinate bars with a 0 to 100 range whose
 * content text is the caller's title.
 */
package br.com.telrador.portal.Utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;

public class DialogUtil {

    /**
     * progress(true, 0) selects an indeterminate spinner, so the caller never reports a progress
     * value.
     */
    public static MaterialDialog providesProgressDialog(Context context) {
        return new MaterialDialog.Builder(context)
                .title(R.string.ProgressDialogTitle)
                .content(R.string.ProgressDialogContent)
                .progress(true, 0)
                .build();
    }

    /**
     * Same spinner, but the caller's message string replaces the default content resource.
     */
    public static MaterialDialog providesProgressDialog(Context context, String message) {
        return new MaterialDialog.Builder(context)
                .title(R.string.ProgressDialogTitle)
                .content(message)
                .progress(true, 0)
                .build();
    }

    public static MaterialDialog providesProgressDialog(Context context, @StringRes int message) {
        return new MaterialDialog.Builder(context)
                .title(R.string.ProgressDialogTitle)
                .content(message)
                .progress(true, 0)
                .build();
    }

    /**
     * Determinate bar with a maximum of 100, so the caller reports progress in percent, and
     * showMinMax decides whether the min/max labels appear. The title argument fills the content
     * area, and no dialog title is set.
     */
    public static MaterialDialog providesProgressDialog(Context context, String title, boolean showMinMax) {
        return new MaterialDialog.Builder(context)
                .content(title)
                .progress(false, 100, showMinMax)
                .build();
    }

    /**
     * Resource-id variant of the determinate bar above.
     */
    public static MaterialDialog providesProgressDialog(Context context, @StringRes int title, boolean showMinMax) {
        return new MaterialDialog.Builder(context)
                .content(title)
                .progress(false, 100, showMinMax)
                .build();
    }

    /**
     * The message comes from messageId, the buttons use the shared positive and negative labels
     * and colours, and each callback runs on its matching button.
     */
    public static MaterialDialog getConfirmationDialog(Context context, @StringRes int messageId, MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative) {
        return new MaterialDialog.Builder(context)
                .title(R.string.DialogConfirmationTitle)
                .positiveText(R.string.DialogPositive)
                .negativeText(R.string.DialogNegative)
                .positiveColorRes(R.color.PositiveColor)
                .negativeColorRes(R.color.NegativeColor)
                .icon(new IconDrawable(context, FontAwesomeIcons.fa_question)
                        .actionBarSize())
                .onPositive(onPositive)
                .onNegative(onNegative)
                .content(messageId)
                .build();
    }

    /**
     * The DownloadDialogEnded string is used as a format pattern with fileName as its argument, so
     * a pattern with one %s yields a title that names the file.
     */
    public static MaterialDialog providesDownloadEndedDialog(final Context context, final CharSequence fileName) {
        String title = context.getResources().getString(R.string.DownloadDialogEnded);

        return new MaterialDialog.Builder(context)
                .title(String.format(title, fileName))
                .positiveText(R.string.DialogOpen)
                .positiveColorRes(R.color.PositiveColor)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Open resolves the file by name through App.openFile and starts the
                        // activity that the returned intent targets; the negative button has no
                        // callback attached.
                        Intent it = App.openFile(fileName.toString());
                        context.startActivity(it);
                    }
                })
                .negativeText(R.string.DialogCancel)
                .negativeColorRes(R.color.NegativeColor)
                .build();
    }

    /**
     * Warning-icon dialog with a single OK button and errorMessage as its body.
     */
    public static MaterialDialog providesDownloadErrorDialog(Context context, String errorMessage) {
        return new MaterialDialog.Builder(context)
                .title(R.string.ProgressDialogDownloadErrorTitle)
                .content(errorMessage)
                .icon(new IconDrawable(context, FontAwesomeIcons.fa_warning)
                        .actionBarSize())
                .positiveText(R.string.DialogOK)
                .positiveColorRes(R.color.PositiveColor)
                .build();
    }
}
