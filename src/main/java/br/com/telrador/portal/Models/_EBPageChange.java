/*
 * Immutable carrier of a page index, fixed at construction and read back.
 */
package br.com.telrador.portal.Models;

public class _EBPageChange {
    private int currentPage;

    public _EBPageChange(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
