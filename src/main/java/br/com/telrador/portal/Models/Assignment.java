/*
 * Read-only holder of one assignment: id, title, description and three dates, with getters only.
 * Nothing in the class changes a field after construction.
 */
package br.com.telrador.portal.Models;

import java.util.Date;

public class Assignment {
    private long id;
    private String title;
    private String description;
    private Date beginningDate;
    private Date finalDate;
    private Date reportClosingDate;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Newlines are turned into <br> because Html.fromHtml collapses line breaks. description must
     * be non-null.
     */
    public String getDescriptionHtml() {
        // The pattern matches only the LF character, so "a\r\nb" becomes "a\r<br>b" and keeps its
        // carriage return.
        return description.replaceAll("\n", "<br>");
    }

    public Date getBeginningDate() {
        return beginningDate;
    }

    public Date getFinalDate() {
        return finalDate;
    }

    public Date getReportClosingDate() {
        return reportClosingDate;
    }
}
