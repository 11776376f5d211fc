/*
 * Supplies default settings and endpoint URLs for the app. App loads it, or a subclass named in
 * the manifest meta-data, and reads it through App.configs(). A subclass changes values by
 * overriding the public getters; the final protected one-argument helpers cannot be overridden.
 * The three request codes are static constants shared by every subclass.
 */
package br.com.telrador.portal;

public class AppConfigs
{
    /**
     * Permission requests send these codes back to the activity, where each must stay distinct for
     * results to be routed correctly.
     */
    public static final int CAMERA_CODE = 7896;
    public static final int DOWNLOAD_CODE = 7895;
    public static final int FILE_CHOOSE_CODE = 7897;

    //region Default Configs
    public String TAG()
    {
        return "PortalExampleCo";
    }

    public String BASE_URL()
    {
        return BASE_URL("http://portal.example/");
    }

    public String CLIENT_ID()
    {
        return CLIENT_ID("");
    }

    public String CLIENT_SECRET()
    {
        return CLIENT_SECRET("");
    }

    public String VERIFY_TOKEN()
    {
        return VERIFY_TOKEN("");
    }

    public String USERNAME()
    {
        return USERNAME("");
    }

    public String PASSWORD()
    {
        return PASSWORD("");
    }

    //region Uniqueness change guarantee
    final protected String USERNAME(String username)
    {
        // Ignores its argument and returns an empty string, so USERNAME() gives an empty value
        // whatever is passed in.
        return "";
    }

    final protected String PASSWORD(String password)
    {
        // Like USERNAME, ignores its argument and returns an empty string.
        return "";
    }

    final protected String VERIFY_TOKEN(String token)
    {
        return token;
    }

    final protected String CLIENT_SECRET(String secret)
    {
        return secret;
    }

    final protected String CLIENT_ID(String id)
    {
        return id;
    }

    final protected String BASE_URL(String url)
    {
        return url;
    }
    //endregion

    public String COMPANY_NAME()
    {
        return "ExampleCo";
    }

    protected int DEFAULT_TIMEOUT()
    {
        return 60;
    }

    public String GRANT_TYPE()
    {
        return "client_credentials";
    }
    //endregion

    //region Links
    public String ATTACHMENT_DOWNLOAD(long assignmentId, long fileUri)
    {
        // BASE_URL ends in a slash, so paths are joined without one; ATTACHMENT_DOWNLOAD(5, 9)
        // gives the base URL followed by "api/assignments/5/uploads/9/download".
        String fullUrl = BASE_URL() + "api/assignments/%d/uploads/%d/download";
        return String.format(fullUrl, assignmentId, fileUri);
    }

    public String BILL_DOWNLOAD(String hash)
    {
        String fullUrl = BASE_URL() + "api/financial/billet/%s";
        return String.format(fullUrl, hash);
    }

    public String INVOICE_DOWNLOAD(long id)
    {
        String fullUrl = BASE_URL() + "api/print_invoice_notes/%d";
        return String.format(fullUrl, id);
    }
    //endregion

    public int DEFAULT_PAGE_LIMIT()
    {
        return 20;
    }

    public int PING_QUANTITY()
    {
        return 10;
    }

    /**
     * The read, write and connect timeouts all come from DEFAULT_TIMEOUT, so overriding that one
     * method changes all three.
     */
    public int DEFAULT_READ_TIMEOUT()
    {
        return DEFAULT_TIMEOUT();
    }

    public int DEFAULT_WRITE_TIMEOUT()
    {
        return DEFAULT_TIMEOUT();
    }

    public int DEFAULT_CONNECT_TIMEOUT()
    {
        return DEFAULT_TIMEOUT();
    }

    public boolean reverseMenuColors()
    {
        return false;
    }

    public boolean squareIcon()
    {
        return false;
    }

    public boolean shouldShowIntro()
    {
        return true;
    }

    public boolean isOldClient()
    {
        return true;
    }

    //region Contact
    public String getPhone()
    {
        return getPhone("");
    }

    final protected String getPhone(String s)
    {
        return s;
    }

    public String getEmail()
    {
        return getEmail("");
    }

    final protected String getEmail(String s)
    {
        return s;
    }

    public String getSite()
    {
        return getSite("");
    }

    final protected String getSite(String s)
    {
        return s;
    }
    //endregion
}
