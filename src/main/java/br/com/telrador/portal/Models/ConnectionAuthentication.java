package br.com.telrador.portal.Models;

/**
 * One connection (login) of the client. status 2 means the connection is blocked.
 */
public class ConnectionAuthentication {
    private static final int STATUS_BLOCKED = 2;

    private long id;
    private String user;
    private int status;
    private Contract contract;

    public long getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public boolean isBlocked() {
        return status == STATUS_BLOCKED;
    }

    public Contract getContract() {
        return contract;
    }
}
