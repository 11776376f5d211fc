package br.com.telrador.portal.Models;

public class Person {
    private long id;
    private String name;
    private String name2;
    private String email;
    private String phone;
    private String cellPhone1;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Prefers name2 when present and falls back to name, as Invoice does for its receiver.
     */
    public String getDisplayName() {
        return name2 != null && !name2.isEmpty() ? name2 : name;
    }

    public String getShowingName() {
        return getDisplayName();
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCellPhone1() {
        return cellPhone1;
    }
}
