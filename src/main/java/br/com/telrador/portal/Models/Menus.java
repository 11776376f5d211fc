/*
 * Holds six on/off flags, one for each menu section (mural, solicitations, billets, invoices,
 * authentications, patrimonies), read and written through plain accessors.
 */
package br.com.telrador.portal.Models;

public class Menus {

    private boolean mural;
    private boolean solicitations;
    private boolean billets;
    private boolean invoices;
    private boolean authentications;
    private boolean patrimonies;

    /**
     * The no-argument constructor leaves every flag false, the Java default for boolean fields.
     */
    public Menus() {
    }

    /**
     * Sets all six flags to the same value, so new Menus(true) enables every section at once and
     * new Menus(false) matches the no-argument constructor.
     */
    public Menus(boolean active) {
        this.mural = active;
        this.solicitations = active;
        this.billets = active;
        this.invoices = active;
        this.authentications = active;
        this.patrimonies = active;
    }

    public boolean isMural() {
        return mural;
    }

    public void setMural(boolean mural) {
        this.mural = mural;
    }

    public boolean isSolicitations() {
        return solicitations;
    }

    public void setSolicitations(boolean solicitations) {
        this.solicitations = solicitations;
    }

    public boolean isBillets() {
        return billets;
    }

    public void setBillets(boolean billets) {
        this.billets = billets;
    }

    public boolean isInvoices() {
        return invoices;
    }

    public void setInvoices(boolean invoices) {
        this.invoices = invoices;
    }

    public boolean isAuthentications() {
        return authentications;
    }

    public void setAuthentications(boolean authentications) {
        this.authentications = authentications;
    }

    public boolean isPatrimonies() {
        return patrimonies;
    }

    public void setPatrimonies(boolean patrimonies) {
        this.patrimonies = patrimonies;
    }

}
