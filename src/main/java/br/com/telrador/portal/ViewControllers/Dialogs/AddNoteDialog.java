/*
 * Shows a form for picking a motive from a spinner and typing a description, then passes both to a
 * registered listener when the save button is pressed. The constructor routes the positive button
 * to this dialog, finds the spinner and text field in the custom layout, and builds the adapter.
 * show() attaches the adapter only after the dialog is displayed. When the motive list is empty, a
 * placeholder motive is added to the caller's own list, so the spinner has at least one entry.
 */
package br.com.telrador.portal.ViewControllers.Dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.telrador.portal.Models.Motive;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.adapter.BaseSpinnerAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class AddNoteDialog extends MaterialDialog implements MaterialDialog.SingleButtonCallback {

    private SubmitListener submitListener;
    private final List<Motive> motives;
    private final Spinner spinnerMotives;
    private final EditText editDescription;
    private final BaseSpinnerAdapter<Motive> adapter;

    public AddNoteDialog(Context context, List<Motive> ms) {
        super(new Builder(context)
                .customView(R.layout.dialog_add_note, true)
                .title(R.string.DialogAddNoteTitle)
                .positiveText(R.string.DialogSave)
                .negativeText(R.string.DialogCancel)
                .positiveColorRes(R.color.PositiveColor)
                .negativeColorRes(R.color.NegativeColor));

        // Routes the save button to onClick below. The cancel button has no callback here.
        getBuilder().onPositive(this);

        this.motives = ms;
        this.spinnerMotives = getCustomView().findViewById(R.id.spinnerMotives);
        this.editDescription = getCustomView().findViewById(R.id.editDescription);

        // The placeholder goes into the same list that motives refers to, so onClick's index
        // lookup sees the same entries as the adapter.
        if (ms.isEmpty()) {
            ms.add(new Motive(getContext().getString(R.string.AddNoteEmptyMotive)));
        }

        this.adapter = new BaseSpinnerAdapter<>(context, ms);
    }

    @Override
    public void show() {
        super.show();
        this.spinnerMotives.setAdapter(adapter);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // With no listener set, pressing save does nothing beyond the dialog's own button
        // handling.
        if (this.submitListener != null) {
            // The spinner position is used directly as an index into motives, the list the adapter
            // was built from.
            Motive motive = this.motives.get(this.spinnerMotives.getSelectedItemPosition());
            String description = this.editDescription.getText().toString();

            this.submitListener.onSubmited(motive, description);
        }
    }

    public void setOnSubmitListener(SubmitListener l) {
        this.submitListener = l;
    }

    /**
     * Receives the chosen motive and the raw text of the description field, which may be empty.
     */
    public interface SubmitListener {
        void onSubmited(Motive motive, String description);
    }
}
