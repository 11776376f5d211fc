/*
 * Catalog service with only an id and a title, which PlaceholderSpinnerAdapter reads through its
 * Model interface.
 */
package br.com.telrador.portal.Models;

import br.com.telrador.portal.Utils.adapter.PlaceholderSpinnerAdapter;

public class CatalogService implements PlaceholderSpinnerAdapter.Model {
    private long id;
    private String title;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
