/*
 * Holds one accounting record of a user's connection session and turns its raw values into
 * HTML-formatted, resource-templated Spanned text for display. Byte counters and session time are
 * kept as strings and parsed only when a getter needs them, while start and stop are dates. Each
 * display getter fills a string resource template fetched through App.getStringFromRes and passes
 * the result through Html.fromHtml, so those getters need App's resources to be reachable when
 * they are called.
 */
package br.com.telrador.portal.Models;

import android.text.Html;
import android.text.Spanned;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;

public class AuthenticationHistory {
    /**
     * Comma-separated list naming exactly the seven private fields below, in declaration order;
     * keep it in step when a field is added or renamed.
     */
    public static final String FIELDS = "username,acctsessiontime,acctinputoctets,acctoutputoctets,acctstarttime,acctstoptime,framedipaddress";


    private String username;                    //username
    private String acctsessiontime;             //<=== tempo usado de internet
    /**
     * Byte counts are held as decimal text; getTraffic, getDownload and getUpload parse them with
     * Long.valueOf, so a null or non-numeric value makes those getters throw
     * NumberFormatException.
     */
    private String acctinputoctets;
    private String acctoutputoctets;
    private Date acctstarttime;                 //inicio do ficar logado
    private Date acctstoptime;                  //fim da sessão, pode vir vazio
    private String framedipaddress;              //ip utilizado na época

    public Date getAcctstoptime() {
        return acctstoptime;
    }

    public void setAcctstoptime(Date acctstoptime) {
        this.acctstoptime = acctstoptime;
    }

    public Date getAcctstarttime() {
        return acctstarttime;
    }

    public void setAcctstarttime(Date acctstarttime) {
        this.acctstarttime = acctstarttime;
    }

    public String getAcctoutputoctets() {
        return acctoutputoctets;
    }

    public void setAcctoutputoctets(String acctoutputoctets) {
        this.acctoutputoctets = acctoutputoctets;
    }

    public String getAcctinputoctets() {
        return acctinputoctets;
    }

    public void setAcctinputoctets(String acctinputoctets) {
        this.acctinputoctets = acctinputoctets;
    }

    public String getAcctsessiontime() {
        return acctsessiontime;
    }

    public void setAcctsessiontime(String acctsessiontime) {
        this.acctsessiontime = acctsessiontime;
    }

    /**
     * Returns the username already placed in the AuthUsername template, not the raw stored value.
     */
    public Spanned getUsername() {
        return Html.fromHtml(String.format(App.getStringFromRes(R.string.AuthUsername), this.username));
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Spanned getStart() {
        // This fallback text is shown when no start time was received.
        String r = "<i>Início não informado<i>";

        if (this.acctstarttime != null) {
            r = String.format(App.getStringFromRes(R.string.ValueStart), App.getDateTimeFormater().format(this.acctstarttime));
        }
        return Html.fromHtml(r);
    }

    public Spanned getEnd() {
        String r = "<i>Fim não informado<i>";

        if (this.acctstoptime != null) {
            r = String.format(App.getStringFromRes(R.string.ValueEnd), App.getDateTimeFormater().format(this.acctstoptime));
        }

        return Html.fromHtml(r);
    }

    public Spanned getTraffic() {
        // The two counters are added as longs, and only then divided by 1048576 (1024 × 1024) in
        // double to give mebibytes. For example, 1048576 input plus 2097152 output octets gives
        // 3.0.
        Double traffic = (Long.valueOf(acctinputoctets) + Long.valueOf(acctoutputoctets)) / 1048576.00d;
        return Html.fromHtml(String.format(App.getStringFromRes(R.string.ValueTraffic), traffic));
    }

    public Spanned getDownload() {
        // Download counts only the input octets.
        Double traffic = (Long.valueOf(acctinputoctets)) / 1048576.00d;
        return Html.fromHtml(String.format(App.getStringFromRes(R.string.ValueTrafficDownload), traffic));
    }

    public Spanned getUpload() {
        // Upload counts only the output octets.
        Double traffic = (Long.valueOf(acctoutputoctets)) / 1048576.00d;
        return Html.fromHtml(String.format(App.getStringFromRes(R.string.ValueTrafficUpload), traffic));

    }

    public Spanned getFramedipaddress() {
        return Html.fromHtml(String.format(App.getStringFromRes(R.string.AuthHost), framedipaddress));
    }

    public Spanned getDuration() {
        // Joda's DateTime treats a null instant as the current time, so a missing stop time
        // measures the duration up to now.
        DateTime dStart = new DateTime(this.acctstarttime);
        DateTime dStop = new DateTime(this.acctstoptime);
        String duration = "%1$02d:%2$02d";

        // hoursBetween truncates to whole hours, and the minutes are the full-minute total taken
        // modulo 60. A start at 10:00 and a stop at 12:45 give 2 hours and 165 % 60 = 45 minutes,
        // which the zero-padded pattern prints as 02:45.
        int hours = Hours.hoursBetween(dStart, dStop).getHours();
        int minutes = Minutes.minutesBetween(dStart, dStop).getMinutes() % 60;

        return Html.fromHtml(String.format(App.getStringFromRes(R.string.AuthDuration), String.format(duration, hours, minutes)));
    }


}
