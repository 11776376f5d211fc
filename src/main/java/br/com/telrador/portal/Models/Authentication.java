package br.com.telrador.portal.Models;

/**
 * OAuth token answer of portal_authentication and oauth/v2/token. expires_in is in seconds and
 * counts from timeOfCreationInMilis, which the app sets when it stores the token.
 */
public class Authentication {
    private String access_token;
    private long expires_in;
    private Person person;
    private long timeOfCreationInMilis;

    public Person getPerson() {
        return person;
    }

    public void setTimeOfCreationInMilis(long timeOfCreationInMilis) {
        this.timeOfCreationInMilis = timeOfCreationInMilis;
    }

    public boolean isValidToken() {
        return System.currentTimeMillis() < timeOfCreationInMilis + expires_in * 1000;
    }

    public String getAuthorizationHeader() {
        return "Bearer " + access_token;
    }
}
