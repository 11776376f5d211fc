/*
 * Holds the parsed result of a ping run as strings and renders each value into its own string
 * resource template as HTML-formatted text. Missing values show "N/a" or "-". The numeric getters
 * parse their strings inside a try block; on any failure they log it through App.logException and
 * fill the template with "-" instead of passing the parse error on.
 */
package br.com.telrador.portal.Models;

import android.text.Html;
import android.text.Spanned;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

public class Ping {

    private String loss;
    private String time;
    private String max;
    private String min;
    private String avg;
    private String mdev;

    private String host;
    private String output;
    private String transmitted;
    private String received;

    public Spanned getHost() {
        // A null host shows "N/a". Host, transmitted and received are inserted as given and not
        // parsed, so they have no error handling.
        return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingHost), (this.host != null ? this.host : "N/a")));
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Spanned getTransmitted() {
        return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingSentQuantity), (this.transmitted != null ? this.transmitted : "N/a")));
    }

    public void setTransmitted(String transmitted) {
        this.transmitted = transmitted;
    }

    public Spanned getReceived() {
        return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingReceivedQuantity), (this.received != null ? this.received : "N/a")));
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public Spanned getLoss() {
        try {
            // loss is inserted as given and not parsed, yet it is still guarded, so any formatting
            // failure is logged and shows "-".
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingLoss), (this.loss != null ? this.loss : "N/a")));
        } catch(Exception e) {
            App.logException(e);
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingLoss), "-"));
        }

    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public Spanned getTime() {
        try {
            // time is read as milliseconds and shown in seconds with two decimals, so "1523"
            // becomes "1.52s" (the default locale decides the decimal separator). A null time
            // shows "-".
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingTime), (this.time != null ? String.format("%.2fs", Double.valueOf(time) / 1000.0) : "-")));
        } catch( Exception e ) {
            App.logException(e);
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingTime), "-"));
        }
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Spanned getMin() {
        try {
            // min, avg, max and mdev are parsed as doubles and shown with two decimals plus "ms",
            // so "0.5" becomes "0.50ms". A non-numeric value lands in the catch and shows "-".
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingTimeMin), (this.min != null ? String.format("%.2f", Double.valueOf(min)) + "ms" : "-")));
        }catch( Exception e ) {
            App.logException(e);
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingTimeMin), "-"));
        }
    }

    public void setMin(String min) {
        this.min = min;
    }

    public Spanned getAvg() {
        try {
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingTimeAvg), (this.avg != null ? String.format("%.2f", Double.valueOf(avg)) + "ms" : "-")));
        } catch( Exception e ) {
            App.logException(e);
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingTimeAvg), "-"));
        }
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public Spanned getMax() {
        try {
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingTimeMax), (this.max != null ? String.format("%.2f", Double.valueOf(max)) + "ms" : "-")));
        } catch( Exception e ) {
            App.logException(e);
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingTimeMax), "-"));
        }
    }

    public void setMax(String max) {
        this.max = max;
    }

    public Spanned getMdev() {
        try {
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingTimeMDev), (this.mdev != null ? String.format("%.2f", Double.valueOf(mdev)) + "ms" : "-")));
        } catch( Exception e ) {
            App.logException(e);
            return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingTimeMDev), "-"));
        }
    }

    public void setMdev(String mdev) {
        this.mdev = mdev;
    }

    public Spanned getOutput() {
        // Newlines become HTML line breaks so that multi-line output keeps its lines after
        // Html.fromHtml. output must be non-null, because replaceAll is called on it directly.
        return Html.fromHtml(String.format(App.getStringFromRes(R.string.PingOutput), this.output.replaceAll("\n", "<br>")));
    }

    public void setOutput(String output) {
        this.output = output;
    }
}
