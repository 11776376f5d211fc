/*
 * Holds an error response. getStatus and getMessage fall back to error_description when their own
 * field is null, so either response shape yields some text.
 */
package br.com.telrador.portal.Models;

public class ErrorMessage {
    private String status;
    private String message;

    private String error;
    private String error_description;

    public String getStatus() {
        return this.status != null ? this.status : this.error_description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return this.message != null ? this.message : this.error_description;

    }

    public void setMessage(String message) {
        this.message = message;
    }
}
