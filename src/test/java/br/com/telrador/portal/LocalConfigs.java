package br.com.telrador.portal;

/**
 * The settings that the tests and the start name in the "synsuite.config" meta-data: the portal
 * server in stubs/ on this machine, and a user of its seed data.
 */
public class LocalConfigs extends AppConfigs
{
    /**
     * Set before App.onCreate reads the configs.
     */
    public static String baseUrl;

    @Override
    public String BASE_URL()
    {
        return BASE_URL(baseUrl);
    }

    @Override
    public String CLIENT_ID()
    {
        return CLIENT_ID("portal-app");
    }

    @Override
    public String CLIENT_SECRET()
    {
        return CLIENT_SECRET("portal-secret");
    }

    @Override
    public String USERNAME()
    {
        return "maria";
    }

    @Override
    public String PASSWORD()
    {
        return "maria123";
    }

    @Override
    public String VERIFY_TOKEN()
    {
        return VERIFY_TOKEN("portal-verify");
    }

    @Override
    public String getPhone()
    {
        return getPhone("(11) 4000-1234");
    }

    @Override
    public String getEmail()
    {
        return getEmail("atendimento@portal.example");
    }

    @Override
    public String getSite()
    {
        return getSite("http://portal.example");
    }
}
