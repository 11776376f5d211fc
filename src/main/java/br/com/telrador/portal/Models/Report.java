/*
 * Read-only report with an author, a creation date and a display period built from its beginning
 * and final dates.
 */
package br.com.telrador.portal.Models;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import java.util.Date;

public class Report {
    private String title;
    private String description;
    private Date beginningDate;
    private Date finalDate;
    private Person person;
    private Date created;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Date getBeginningDate() {
        return beginningDate;
    }

    public Person getPerson() {
        return person;
    }

    public Date getCreated() {
        return created;
    }

    /**
     * "beginning - final", each date shown as NotSetted_a when missing.
     */
    public String getPeriod() {
        return String.format("%s - %s", format(beginningDate), format(finalDate));
    }

    /**
     * Used for both ends of getPeriod. With only beginningDate set, the result is the formatted
     * beginning, then " - ", then the NotSetted_a string.
     */
    private static String format(Date date) {
        return date != null ? App.getDateTimeFormater().format(date) : App.getStringFromRes(R.string.NotSetted_a);
    }
}
