/*
 * Shows an invoice, titled with the client name, and offers a button to view the note. Pressing it
 * opens the print URL in a viewing activity when one exists. Otherwise it starts a download
 * through DownloadManager and opens the saved file when the download finishes. The anonymous
 * progress handler keeps two flags, so dismiss-and-toast and opening the file each happen at most
 * once, even if those callbacks fire again.
 */
package br.com.telrador.portal.ViewControllers.Dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Invoice;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.ServiceManager.DownloadManager;
import br.com.telrador.portal.databinding.DialogViewInvoiceBinding;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ViewInvoiceDialog extends MaterialDialog implements MaterialDialog.SingleButtonCallback {

    final private Invoice invoice;
    final private DialogViewInvoiceBinding bind;

    public ViewInvoiceDialog(Context context, Invoice invoice) {
        super(new Builder(context)
                .customView(R.layout.dialog_view_invoice, true)
                .negativeText(R.string.Close)
                .positiveText(R.string.ViewNote)
                .negativeColorRes(R.color.NegativeColor)
                .positiveColorRes(R.color.PositiveColor)
                .title(invoice.getClientName()));

        this.invoice = invoice;
        // The positive callback is attached after super(), sending the view-note button to onClick
        // below.
        getBuilder().onPositive(this);

        this.bind = DialogViewInvoiceBinding.bind(getCustomView());
        this.bind.setContext(context);
        this.bind.setInvoice(invoice);
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // A non-null print URL takes priority; the download URL is used only when it is null.
        if (invoice.getPrintUrl() != null) {
            String url = invoice.getPrintUrl();
            // ACTION_VIEW with the parsed URI lets the system choose which app displays the note.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            getContext().startActivity(i);
        }
        else {
            DownloadManager.init(getContext(), invoice.getDownloadUrl(), "Baixando a nota", invoice.getFileName(), new DownloadManager.DownloadProgress() {
                // toasted guards onDownloadStart and shown guards onDownloadEnd; both start false
                // for each new download.
                private boolean toasted = false;
                private boolean shown = false;

                @Override
                public void onDownloadStart(String fileName) {
                    if (!toasted) {
                        toasted = true;
                        // The dialog is dismissed once the download starts. Later callbacks still
                        // use its context to launch the file viewer.
                        ViewInvoiceDialog.this.dismiss();
                        Toast.makeText(App.getContext(), "Iniciando download", Toast.LENGTH_SHORT).show();
                    }
                }

                // Progress updates are ignored.
                @Override
                public void onProgressChange(int progress) {

                }

                @Override
                public void onDownloadEnd(String fileName) {
                    if (!shown) {
                        shown = true;

                        // Any exception from building or launching the intent, such as no app
                        // being able to open the file, is caught and reported only by a toast.
                        try {
                            Intent it = App.openFile(fileName, true);
                            ViewInvoiceDialog.this.getContext().startActivity(it);
                        }
                        catch (Exception err) {
                            Toast.makeText(App.getContext(), "Ocorreu um erro ao abrir arquivo.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }


                @Override
                public void onDownloadError(String error) {
                    // No flag guards this, so each error callback shows its own toast.
                    Toast.makeText(App.getContext(), "Ocorreu um erro inesperado ao baixar arquivo", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
