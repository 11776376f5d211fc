/*
 * Shows one history entry in a dialog with an OK button: who was responsible, the period and the
 * description. The constructor only stores the three strings and finds their text views. Each time
 * show() runs, it inserts each value into a label format string from resources and renders the
 * result as HTML.
 */
package br.com.telrador.portal.ViewControllers.Dialogs;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import com.afollestad.materialdialogs.MaterialDialog;

public class ViewHistoryDialog extends MaterialDialog {

    private final String responsibleText;
    private final String periodText;
    private final String descriptionText;

    private final TextView responsible;
    private final TextView period;
    private final TextView description;

    public ViewHistoryDialog(Context c, String title, String responsible, String period, String description) {
        super(new Builder(c)
                .customView(R.layout.dialog_history_item, true)
                .title(title)
                .positiveText(R.string.DialogOK)
                .positiveColorRes(R.color.PositiveColor)
                .negativeColorRes(R.color.NegativeColor));

        this.responsibleText = responsible;
        this.periodText = period;
        this.descriptionText = description;

        this.responsible = getCustomView().findViewById(R.id.historyResponsible);
        this.period = getCustomView().findViewById(R.id.historyPeriod);
        this.description = getCustomView().findViewById(R.id.historyDescription);
    }

    /**
     * The text is set after super.show() on every call, so showing the dialog again rebuilds the
     * same three labels.
     */
    @Override
    public void show() {
        super.show();

        // The value fills the label's format placeholder before HTML parsing, so any markup inside
        // the value is parsed as well.
        this.responsible.setText(Html.fromHtml(String.format(App.getStringFromRes(R.string.ResponsibleLabel), this.responsibleText)));
        this.period.setText(Html.fromHtml(String.format(App.getStringFromRes(R.string.PeriodLabel), this.periodText)));
        this.description.setText(Html.fromHtml(String.format(App.getStringFromRes(R.string.DescriptionLabel), this.descriptionText)));
    }
}
