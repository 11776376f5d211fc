/*
 * Read-only contract with an id, a description and the number of unblock attempts left, nested in
 * ConnectionAuthentication and Object.
 */
package br.com.telrador.portal.Models;

public class Contract {
    private long id;
    private String description;
    private int remainingUnblockAttempts;

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public int getRemainingUnblockAttempts() {
        return remainingUnblockAttempts;
    }
}
