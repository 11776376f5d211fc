/*
 * Shows a notification in a read-only dialog with a close button. The dialog is titled from the
 * notification's warning, and the content is filled through data binding with the context and the
 * notification.
 */
package br.com.telrador.portal.ViewControllers.Dialogs;

import android.content.Context;

import br.com.telrador.portal.Models.Notification;
import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.DialogViewNotificationBinding;

import com.afollestad.materialdialogs.MaterialDialog;

public class ViewNotificationDialog extends MaterialDialog {

    public ViewNotificationDialog(Context context, Notification notification) {
        // The title is read through getWarning(), so the notification and its warning must both be
        // non-null at construction.
        super(new Builder(context)
                .customView(R.layout.dialog_view_notification, true)
                .negativeText(R.string.Close)
                .negativeColorRes(R.color.NegativeColor)
                .title(notification.getWarning().getTitle()));

        final DialogViewNotificationBinding bind = DialogViewNotificationBinding.bind(getCustomView());
        bind.setContext(context);
        bind.setNotification(notification);
    }
}
