/*
 * Id and title entry shown by BaseSpinnerAdapter through its Model interface. The title-only
 * constructor leaves id at 0.
 */
package br.com.telrador.portal.Models;

import br.com.telrador.portal.Utils.adapter.BaseSpinnerAdapter;

public class Motive implements BaseSpinnerAdapter.Model {
    private long id;
    private String title;

    public Motive() {
    }

    public Motive(String title) {
        this.title = title;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
