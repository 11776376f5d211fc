/*
 * Shows a portal object in a read-only dialog titled with the object's title and offering a close
 * button. Its fields are filled through data binding.
 */
package br.com.telrador.portal.ViewControllers.Dialogs;

import android.content.Context;

import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.DialogViewObjectBinding;

import com.afollestad.materialdialogs.MaterialDialog;

public class ViewObjectDialog extends MaterialDialog {

    /**
     * The model type is fully qualified because the simple name Object would otherwise mean
     * java.lang.Object.
     */
    public ViewObjectDialog(Context context, br.com.telrador.portal.Models.Object object) {
        super(new Builder(context)
                .customView(R.layout.dialog_view_object, true)
                .negativeText(R.string.Close)
                .negativeColorRes(R.color.NegativeColor)
                .title(object.getTitle()));

        final DialogViewObjectBinding bind = DialogViewObjectBinding.bind(getCustomView());
        bind.setContext(context);
        bind.setObject(object);
    }
}
