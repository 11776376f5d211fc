package br.com.telrador.portal.Models;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import br.com.telrador.portal.App;

import java.util.Date;

/**
 * A patrimony (equipment) of the client. Inside this package the name hides java.lang.Object.
 * Each display getter shows "N/a" in its label when the value is missing; the context argument
 * is not read.
 */
public class Object {
    private String title;
    private String tagNumber;
    private String serialNumber;
    private Date purchaseDate;
    private Contract contract;

    public String getTitle() {
        return title;
    }

    public Contract getContract() {
        return contract;
    }

    public Spanned getContract(Context context) {
        return Html.fromHtml(String.format("<b>Contrato:</b> %s", contract != null ? contract.getDescription() : "N/a"));
    }

    public Spanned getSerialNumber(Context context) {
        return Html.fromHtml(String.format("<b>Número de série:</b> %s", serialNumber != null ? serialNumber : "N/a"));
    }

    public Spanned getTagNumber(Context context) {
        return Html.fromHtml(String.format("<b>Etiqueta:</b> %s", tagNumber != null ? tagNumber : "N/a"));
    }

    public Spanned getPurchaseDate(Context context) {
        return Html.fromHtml(String.format("<b>Data de compra:</b> %s", purchaseDate != null ? App.getDateFormater().format(purchaseDate) : "N/a"));
    }
}
