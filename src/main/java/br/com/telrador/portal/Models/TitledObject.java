package br.com.telrador.portal.Models;

/**
 * A nested object with an id, a title and a description (which may carry HTML).
 */
public class TitledObject {
    private long id;
    private String title;
    private String description;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
