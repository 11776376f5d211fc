package br.com.telrador.portal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import portalserver.PortalServer;

/**
 * The app as the tests and the start run it: the portal server in stubs/ is started once, and the
 * manifest meta-data names LocalConfigs before App.onCreate reads it.
 */
public class TestApp extends App
{
    public static PortalServer server;

    @Override
    public void onCreate()
    {
        try
        {
            if(server == null)
            {
                server = PortalServer.start(0);
                LocalConfigs.baseUrl = "http://127.0.0.1:" + server.port() + "/";
            }
        }
        catch(Exception e)
        {
            throw new IllegalStateException(e);
        }
        Bundle metaData = new Bundle();
        metaData.putString("synsuite.config", LocalConfigs.class.getName());
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo.metaData = metaData;
        super.onCreate();
    }
}
