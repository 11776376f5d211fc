/*
 * Holds one service request (protocol number, assignment, status and service tag) and turns the
 * assignment's dates into styled text, view visibility flags and a status colour for display.
 * Every display method reads the assignment, and the closing-date, closing-visibility and colour
 * methods also read the status, so both must be set first or these calls throw a
 * NullPointerException. Status id 4 is the one case that shows the closing date, shows the closing
 * row and picks the closed-request colours.
 */
package br.com.telrador.portal.Models;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import java.util.Date;

public class Solicitation {
    private Assignment assignment;
    private long protocol;
    private TitledObject incidentStatus;
    private ContractServiceTag contractServiceTag;

    public static final String FILTER_FIELD = "protocol";
    public static final String LISTING_FIELDS = "protocol,assignment,incidentStatus";
    /**
     * Same list as LISTING_FIELDS with contractServiceTag added.
     */
    public static final String VIEW_FIELDS = "protocol,assignment,incidentStatus,contractServiceTag";

    public Assignment getAssignment() {
        return this.assignment;
    }

    public void setAssignment(final Assignment assignment) {
        this.assignment = assignment;
    }

    public long getProtocol() {
        return this.protocol;
    }

    public void setProtocol(final long protocol) {
        this.protocol = protocol;
    }

    public TitledObject getIncidentStatus() {
        return incidentStatus;
    }

    public void setIncidentStatus(TitledObject incidentStatus) {
        this.incidentStatus = incidentStatus;
    }

    public ContractServiceTag getContractServiceTag() {
        return contractServiceTag;
    }

    public void setContractServiceTag(ContractServiceTag contractServiceTag) {
        this.contractServiceTag = contractServiceTag;
    }

    /**
     * A missing beginning date yields an italic placeholder. Otherwise the StartDateLabel format
     * string is filled with the app's date-time formatter output. The result is parsed as HTML, so
     * the <i> tags render as italics.
     */
    public Spanned getFormattedBeginnignDate(Context context) {
        String startDate = "<i>Não há data de abertura</i>";
        Date beginningDateDate = this.assignment.getBeginningDate();
        if (beginningDateDate != null) {
            startDate = String.format(context.getString(R.string.StartDateLabel), App.getDateTimeFormater().format(beginningDateDate));
        }
        return Html.fromHtml(startDate);
    }

    public Spanned getFormattedFinalDate(Context context) {
        String dueDate = "<i>Não há prazo</i>";
        // Same pattern as the beginning date, but here the assignment comes through the getter,
        // not the field.
        Date finalDate = getAssignment().getFinalDate();
        if (finalDate != null) {
            dueDate = String.format(context.getString(R.string.DueDateLabel), App.getDateTimeFormater().format(finalDate));
        }
        return Html.fromHtml(dueDate);
    }

    public Spanned getFormattedClosingDate(Context context) {
        String finalDateText = "<i>Não encerrada ainda</i>";
        Date reportClosingDate = getAssignment().getReportClosingDate();
        // A closing date is shown only when both conditions hold, so a date on a request whose
        // status is not 4 still shows the placeholder.
        if (getIncidentStatus().getId() == 4 && reportClosingDate != null) {
            finalDateText = String.format(context.getString(R.string.FinalDateLabel), App.getDateTimeFormater().format(reportClosingDate));
        }
        return Html.fromHtml(finalDateText);
    }

    public Spanned getFormattedDescriptionClosingDate() {
        return Html.fromHtml(getAssignment().getDescriptionHtml());
    }

    public int getClosingDateVisibility() {
        return getIncidentStatus().getId() == 4 ? View.VISIBLE : View.GONE;
    }

    public int getDescriptionVisibility() {
        // Hides the description row only for an empty string; a null description throws here.
        return getAssignment().getDescription().isEmpty() ? View.GONE : View.VISIBLE;
    }

    public int getColor(Context context) {
        // Time is taken at each call, so an open request changes colour once its due date passes.
        Date now = new Date(System.currentTimeMillis());
        Date reportDate = getAssignment().getReportClosingDate();
        Date finalDate = getAssignment().getFinalDate();
        int color;
        // Closed: due date on or after the closing date gives PositiveColor; a tie counts as on
        // time. A due date of the 10th with a closing date of the 9th is positive, with the 11th
        // it is Negative3Color, as is either date missing. Open: a due date already past gives
        // NegativeColor; a future or missing one gives DefaultColor.
        if (getIncidentStatus().getId() == 4) {
            if (finalDate != null && reportDate != null && finalDate.compareTo(reportDate) >= 0) {
                color = context.getResources().getColor(R.color.PositiveColor);
            }
            else
                color = context.getResources().getColor(R.color.Negative3Color);
        }
        else if (finalDate != null)
            if (finalDate.compareTo(now) < 0)
                color = context.getResources().getColor(R.color.NegativeColor);
            else
                color = context.getResources().getColor(R.color.DefaultColor);
        else
            color = context.getResources().getColor(R.color.DefaultColor);
        return color;
    }
}
