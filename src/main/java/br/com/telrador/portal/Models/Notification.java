/*
 * Holds one user notification: its read state, when it was read, and the TitledObject warning
 * whose description carries HTML. The getters turn that description into styled or plain text and
 * pick a row background color from the read flag.
 */
package br.com.telrador.portal.Models;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import br.com.telrador.portal.R;

import java.util.Date;

public class Notification {
    /**
     * Comma-separated names of the same five fields the class declares, though readDate comes
     * before warning here.
     */
    public final static String FIELDS = "id,read,readHour,readDate,warning";

    private long id;
    private boolean read;
    private String readHour;
    private TitledObject warning;
    private Date readDate;

    public Notification() {
    }

    public Notification(long id, boolean read, String readHour, TitledObject warning, Date readDate) {
        this.id = id;
        this.read = read;
        this.readHour = readHour;
        this.warning = warning;
        this.readDate = readDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getReadHour() {
        return readHour;
    }

    public void setReadHour(String readHour) {
        this.readHour = readHour;
    }

    public TitledObject getWarning() {
        return warning;
    }

    public void setWarning(TitledObject warning) {
        this.warning = warning;
    }

    public Date getReadDate() {
        return readDate;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    //transforma HTML em Spanned
    public Spanned getHtmlTitle() {
        // warning must be non-null; its description is parsed as HTML into styled text.
        return Html.fromHtml(this.warning.getDescription());
    }

    //transforma HTML em String
    public String getHtmlTitleString() {
        // Same parse as getHtmlTitle, but toString drops all styling; for example, bold markup is
        // removed and only its visible text is kept.
        return Html.fromHtml(this.warning.getDescription()).toString();
    }

    public int getBackgroundColor(Context context) {
        // Read notifications get a transparent background and unread ones the NotificationUnread
        // color, so the color changes as soon as read is set.
        return context.getResources().getColor(this.read ?
                android.R.color.transparent :
                R.color.NotificationUnread);
    }

}
