package br.com.telrador.portal.Models;

/**
 * Envelope of the single-item calls: the item is in data.
 */
public class RequestSingle<T> {
    private T data;

    public T getData() {
        return data;
    }
}
