/*
 * Holds one message string, with a getter and no setter.
 */
package br.com.telrador.portal.Models;

public class SimpleMessage {
    private String message;

    public String getMessage() {
        return message;
    }
}
