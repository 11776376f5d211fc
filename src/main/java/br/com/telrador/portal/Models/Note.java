package br.com.telrador.portal.Models;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import java.util.Date;

public class Note {
    private String title;
    private String description;
    private Person person;
    private Date created;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Person getPerson() {
        return person;
    }

    public Date getCreated() {
        return created;
    }

    /**
     * A note has no period of its own, so its creation date is shown.
     */
    public String getPeriod() {
        return created != null ? App.getDateTimeFormater().format(created) : App.getStringFromRes(R.string.NotSetted_a);
    }
}
