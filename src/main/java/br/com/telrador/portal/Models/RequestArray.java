package br.com.telrador.portal.Models;

import java.util.List;

/**
 * Envelope of the list calls: one page of items in data, and the server's count of all items in
 * total.
 */
public class RequestArray<T> {
    private List<T> data;
    private int total;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
