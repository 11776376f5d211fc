/*
 * Represents one invoice record with its client, contract, collection type and operation, and
 * formats parts of it for display. The amount is kept as text and parsed to a double each time it
 * is shown, both in a fixed Brazilian currency string and in a resource template. getTitle joins
 * the financial operation's title with the document number, and the download URL and file name
 * come from the id and the movement date.
 */
package br.com.telrador.portal.Models;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import java.util.Date;
import java.util.Locale;

public class Invoice {

    /**
     * Comma-separated names of all ten fields below, in declaration order.
     */
    public static final String FIELDS = "id,movementDate,documentNumber,clientName,clientName2,totalAmountService,printUrl,contract,financialCollectionType,financialOperation";

    /**
     * Names the id field as the single filter field.
     */
    public static final String FILTER_FIELD = "id";

    private long id;
    private Date movementDate;
    private String documentNumber;
    private String clientName;
    private String clientName2;
    private String totalAmountService;
    private String printUrl;
    private Contract contract;
    private TitledObject financialCollectionType;
    private TitledObject financialOperation;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getMovementDate() {
        return movementDate;
    }

    public void setMovementDate(Date movementDate) {
        this.movementDate = movementDate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientName2() {
        return clientName2;
    }

    public void setClientName2(String clientName2) {
        this.clientName2 = clientName2;
    }

    public String getTotalAmountService() {
        return totalAmountService;
    }

    public String getTotalAmountServiceFormatted() {
        // Double.valueOf expects a dot as decimal separator, and the pt-BR locale then prints a
        // comma with no grouping, so "1234.5" becomes "R$ 1234,50". A null or non-numeric amount
        // makes the parse throw.
        Double totalAmountServiceDouble = Double.valueOf(this.totalAmountService);
        return String.format(new Locale("pt", "BR"), "R$ %.2f", totalAmountServiceDouble);
    }

    public void setTotalAmountService(String totalAmountService) {
        this.totalAmountService = totalAmountService;
    }

    public String getPrintUrl() {
        return printUrl;
    }

    public void setPrintUrl(String printUrl) {
        this.printUrl = printUrl;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public TitledObject getFinancialOperation() {
        return financialOperation;
    }

    public void setFinancialOperation(TitledObject financialOperation) {
        this.financialOperation = financialOperation;
    }

    public TitledObject getFinancialCollectionType() {
        return financialCollectionType;
    }

    public void setFinancialCollectionType(TitledObject financialCollectionType) {
        this.financialCollectionType = financialCollectionType;
    }

    public String getDownloadUrl() {
        return App.configs().INVOICE_DOWNLOAD(this.id);
    }

    public String getFileName() {
        // Names the PDF after the movement date's milliseconds since the epoch; for example, 1000
        // ms gives "1000.pdf". movementDate must be non-null.
        return String.format(new Locale("pt", "BR"), "%d.pdf", this.movementDate.getTime());
    }

    /**
     * financialOperation must be set, since its title is read directly. The result is the
     * operation title, a dash, then the document number.
     */
    public String getTitle() { return String.format("%s - %s", getFinancialOperation().getTitle(), this.getDocumentNumber());}

    public Spanned getDocumentNumberFormatted(Context context ) {
        return Html.fromHtml(String.format(context.getString(R.string.DocumentoLabel), this.getDocumentNumber()));
    }

    public Spanned getReceiver(Context context) {
        // Prefers clientName2 as the receiver and falls back to clientName only when clientName2
        // is null.
        return Html.fromHtml(String.format(context.getString(R.string.ReceiverLabel), ( this.clientName2 != null ? this.clientName2 : this.clientName)));
    }

    public Spanned getDate(Context context) {
        // Formats with App's date-only formatter, the same one getFormatedMovementDate uses.
        return Html.fromHtml(String.format(context.getString(R.string.MovementDateLabel), App.getDateFormater().format(this.movementDate)));
    }

    public Spanned getValue(Context context) {
        // Parses the amount again here so the ValueLabel template receives a Double. A null or
        // non-numeric totalAmountService makes Double.valueOf throw.
        Double value = Double.valueOf(this.totalAmountService);
        return Html.fromHtml(String.format(context.getString(R.string.ValueLabel), value));
    }

    public String getFormatedMovementDate() {
        return App.getDateFormater().format(this.movementDate);
    }

}
