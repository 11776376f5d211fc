/*
 * Represents one billing slip with its amounts, dates and identifiers, and derives display values
 * from them. getDocumentFinalAmount decides the amount shown: the title amount when nothing is
 * owed, otherwise the balance plus fine and interest. getPrettyValue and getColor both build on
 * the balance. The hash feeds the download URL and the typeful line feeds the PDF file name, while
 * the pretty getters format dates and labels, the labels through string resources from the given
 * Context.
 */
package br.com.telrador.portal.Models;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Financial {

    /**
     * Comma-separated names of all fourteen fields below, in declaration order; keep it in step
     * with them.
     */
    public static final String FIELDS = "id,parcel,balance,title,bankTitleNumber,documentAmount,titleAmount,complement,hash,typefulLine,expirationDate,competence,fineAmount,interestAmount";

    private long id;
    private int parcel;
    private double balance;
    private String title;
    private String bankTitleNumber;
    private double documentAmount;
    private double titleAmount;
    private String complement;
    private String hash; // usado para montar a URL de download do boleto
    private String typefulLine; // linha digitável do boleto
    private Date expirationDate;
    private Date competence; // competencia do boleto
    private double fineAmount;
    private double interestAmount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getParcel() {
        return parcel;
    }

    public void setParcel(int parcel) {
        this.parcel = parcel;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBankTitleNumber() {
        return bankTitleNumber;
    }

    public void setBankTitleNumber(String bankTitleNumber) {
        this.bankTitleNumber = bankTitleNumber;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getTypefulLine() {
        // Never returns null, because a missing line is replaced by a fixed Portuguese notice.
        // Callers therefore cannot detect absence by null; getFileName reads the field directly
        // for that reason.
        return typefulLine != null? typefulLine : "Não há linha digitável";
    }

    public void setTypefulLine(String typefulLine) {
        this.typefulLine = typefulLine;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Date getCompetence() {
        return competence;
    }

    public void setCompetence(Date competence) {
        this.competence = competence;
    }

    public double getDocumentAmount() {
        return documentAmount;
    }

    public double getTitleAmount() {
        return titleAmount;
    }

    public double getDocumentFinalAmount() {
        // A balance of zero or less counts as settled and shows the original title amount.
        // Otherwise the outstanding balance gets fine and interest added; for example, balance
        // 100.00, fine 2.00 and interest 0.50 give 102.50.
        if (getBalance() <= 0) {
            return getTitleAmount();
        } else {
            return getBalance()+getFineAmount()+getInterestAmount();
        }
    }

    public void setDocumentAmount(double documentAmount) {
        this.documentAmount = documentAmount;
    }

    public void setTitleAmount(double titleAmount) {
        this.titleAmount = titleAmount;
    }

    public String getDownloadUrl() {
        return App.configs().BILL_DOWNLOAD(this.hash);
    }

    public String getFileName() {
        // Every run of non-digits is removed, so "12345.67890 1" becomes "12345678901.pdf". A null
        // line gives "unknow.pdf".
        return String.format("%s.pdf", typefulLine != null? typefulLine.replaceAll("\\D+","") : "unknow");
    }

    public String getPrettyExpirationDate(Context context ) {
        // Uses a fixed day/month/year pattern in the default locale, and a null expirationDate
        // makes format throw.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        return f.format(this.expirationDate);
    }

    public String getPrettyCompetence(Context context ) {
        // Competence is shown as month and year only.
        SimpleDateFormat f = new SimpleDateFormat("MM/yyyy");
        return f.format(this.competence);
    }

    public String getPrettyCompetenceString(Context context ) {
        return this.getPrettyCompetence(context);
    }

    public Spanned getPrettyTitle(Context context) {
        // The title text and the parcel number fill the two slots of the TitleNumberLabel
        // template.
        return Html.fromHtml(String.format(context.getString(R.string.TitleNumberLabel), this.title, this.parcel));
    }

    public Spanned getPrettyNumber( Context context ) {
        // A null bank number shows "N/a" in the same template instead.
        return this.bankTitleNumber != null ? Html.fromHtml(String.format(context.getString(R.string.OurNumberLabel), this.bankTitleNumber))
                : Html.fromHtml(String.format(context.getString(R.string.OurNumberLabel), "N/a"));

    }

    public String getPrettyValue(Context context) {
        // Shows the amount from getDocumentFinalAmount, so settled and open slips display
        // different bases.
        return App.formatMoney(getDocumentFinalAmount());
    }

    public int getColor(Context context) {
        // The default color stays in place when money is still owed but the due date has not
        // arrived.
        int color = context.getResources().getColor(R.color.DefaultColor);

        // With a positive balance, a due date of today gives Negative2Color and a past due date
        // gives NegativeColor. A zero or negative balance always gets PositiveColor, whatever the
        // date. isToday is checked first because the time of day in now can already be past a
        // same-day due date, which would otherwise fall into the overdue branch.
        if(getBalance() > 0) {
            Date now = new Date();

            if( App.isToday(getExpirationDate()) ) {
                color = context.getResources().getColor(R.color.Negative2Color);
            } else if ( now.compareTo(getExpirationDate()) > 0 ) {
                color = context.getResources().getColor(R.color.NegativeColor);
            }

        } else {
            color = context.getResources().getColor(R.color.PositiveColor);
        }

        return color;
    }

    public double getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(double interestAmount) {
        this.interestAmount = interestAmount;
    }

    public double getFineAmount() {
        return fineAmount;
    }

    public void setFineAmount(double fineAmount) {
        this.fineAmount = fineAmount;
    }
}
