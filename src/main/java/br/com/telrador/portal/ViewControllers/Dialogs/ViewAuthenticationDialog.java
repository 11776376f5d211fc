/*
 * Shows an authentication record in a read-only dialog with a fixed title and a close button. The
 * record is passed into the custom layout's data binding.
 */
package br.com.telrador.portal.ViewControllers.Dialogs;

import android.content.Context;

import br.com.telrador.portal.Models.AuthenticationHistory;
import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.DialogViewAuthenticationBinding;

import com.afollestad.materialdialogs.MaterialDialog;

public class ViewAuthenticationDialog extends MaterialDialog {

    public ViewAuthenticationDialog(Context context, AuthenticationHistory auth) {
        super(new Builder(context)
                .customView(R.layout.dialog_view_authentication, true)
                .negativeText(R.string.Close)
                .negativeColorRes(R.color.NegativeColor)
                .title(R.string.AuthDataTitle));

        // The binding is created over the inflated custom view and receives the whole record, so
        // the layout reads its fields from it.
        final DialogViewAuthenticationBinding bind = DialogViewAuthenticationBinding.bind(getCustomView());
        bind.setAuthentication(auth);
    }
}
