package br.com.telrador.portal.Models;

import br.com.telrador.portal.Utils.adapter.PlaceholderSpinnerAdapter;

/**
 * A contract service tag offered for new solicitations. Its title is the tag text, and client is
 * the person the solicitation is opened for.
 */
public class ServiceTag implements PlaceholderSpinnerAdapter.Model {
    private long id;
    private String serviceTag;
    private Person client;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return serviceTag;
    }

    public Person getClient() {
        return client;
    }
}
