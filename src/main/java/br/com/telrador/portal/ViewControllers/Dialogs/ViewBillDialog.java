/*
 * Shows a bill through data binding. Tapping the typeful line copies that line to the clipboard
 * and shows a short toast. The static generateBuilder picks the buttons before the instance
 * exists: when the line is the literal "N/a", only close is offered; otherwise a download-PDF
 * button is added.
 */
package br.com.telrador.portal.ViewControllers.Dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Financial;
import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.DialogViewBillBinding;

import com.afollestad.materialdialogs.MaterialDialog;

public class ViewBillDialog extends MaterialDialog {

    final private Financial financial;
    final private DialogViewBillBinding bind;

    public ViewBillDialog(final Context context, final Financial financial) {
        super(generateBuilder(context, financial));

        this.financial = financial;
        this.bind = DialogViewBillBinding.bind(getCustomView());
        this.bind.setContext(context);
        this.bind.setFinancial(financial);

        this.bind.typefulLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the text currently displayed in the view, while the copied
                // content comes from financial's getter, so the layout's formatting does not
                // change what gets pasted.
                ClipData clip = ClipData.newPlainText(ViewBillDialog.this.bind.typefulLine.getText(), financial.getTypefulLine());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(App.getContext(), R.string.ClipboardCopy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This must be static because super() needs a finished builder before any field is set. For
     * example, "N/a" gives close only, while any other value, including null, gives both buttons,
     * because "N/a".equals(null) is false.
     */
    private static Builder generateBuilder(Context context, Financial financial) {
        if (!"N/a".equals(financial.getTypefulLine())) {
            return new Builder(context)
                .customView(R.layout.dialog_view_bill, true)
                .positiveText(R.string.DownloadPDF)
                .negativeText(R.string.Close)
                .positiveColorRes(R.color.PositiveColor)
                .negativeColorRes(R.color.NegativeColor);
        }
        else {
            return new Builder(context)
                .customView(R.layout.dialog_view_bill, true)
                .negativeText(R.string.Close)
                .negativeColorRes(R.color.NegativeColor);
        }
    }
}
