package br.com.telrador.portal;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.shadows.ShadowEnvironment;

import portalserver.PortalServer;

/**
 * The app as the tests and the start run it: the portal server in stubs/ is started once, and the
 * manifest meta-data names LocalConfigs before App.onCreate reads it.
 */
public class TestApp extends App
{
    public static PortalServer server;
    private static Path storage;

    @Override
    public void onCreate()
    {
        try
        {
            if(server == null)
            {
                server = PortalServer.start(0);
                storage = Files.createTempDirectory("storage");
                LocalConfigs.baseUrl = "http://127.0.0.1:" + server.port() + "/";
            }
            // One external storage for the run, the public directories (Downloads) in it as on a
            // device: FileProvider keeps the roots it first sees.
            ShadowEnvironment.setExternalStorageDirectory(storage);
            ShadowEnvironment.setExternalStoragePublicDirectory(storage);
            // Android creates the manifest's content providers (Firebase's init provider among
            // them) before Application.onCreate; Robolectric leaves that to the test.
            for(ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers)
            {
                ((ContentProvider) Class.forName(provider.name).newInstance()).attachInfo(this, provider);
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
