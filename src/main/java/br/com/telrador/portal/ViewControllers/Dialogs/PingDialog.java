/*
 * Shows a Ping in a read-only dialog with a caller-supplied title and a single close button. The
 * custom layout is filled through data binding.
 */
package br.com.telrador.portal.ViewControllers.Dialogs;

import android.content.Context;
import android.support.annotation.StringRes;

import br.com.telrador.portal.Models.Ping;
import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.DialogViewPingBinding;

import com.afollestad.materialdialogs.MaterialDialog;

public class PingDialog extends MaterialDialog {

    public PingDialog(Context c, @StringRes int title, Ping p) {
        super(new Builder(c)
                .customView(R.layout.dialog_view_ping, true)
                .negativeText(R.string.Close)
                .negativeColorRes(R.color.NegativeColor)
                .title(title));

        // The binding wraps the custom view that super() has already inflated, so it can only be
        // created after the builder call.
        final DialogViewPingBinding bind = DialogViewPingBinding.bind(getCustomView());
        bind.setPing(p);
    }
}
