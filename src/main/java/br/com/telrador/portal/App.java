/*
 * Sets up the app once at process start and then serves as a static toolbox for the rest of the
 * code. onCreate turns on crash reporting, builds the dependency component, sets fonts and date
 * formats, and registers a validation annotation. It then loads the config class named in the
 * manifest meta-data "synsuite.config", falling back to a plain AppConfigs. The static getters
 * return fields that onCreate fills, so they hold null until it has run. Other helpers show error
 * toasts, check connectivity and permissions, build intents for opening files, format money and
 * track a pending push id across reads.
 */
package br.com.telrador.portal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import br.com.telrador.portal.Models.ErrorMessage;
import br.com.telrador.portal.Utils.DaggerDaggerUtil_AppComponent;
import br.com.telrador.portal.Utils.DaggerUtil;
import br.com.telrador.portal.Utils.validator.MaskedTextRule.MaskedRequire;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.mobsandgeeks.saripaar.Validator;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import net.danlew.android.joda.JodaTimeAndroid;

import okhttp3.ResponseBody;

import retrofit2.Call;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends Application
{
    /**
     * Never null once onCreate finishes, because the catch below installs a default AppConfigs
     * whenever loading the configured class fails.
     */
    private static AppConfigs appConfigs;
    private static DaggerUtil.AppComponent component;
    private static App app;
    private static SimpleDateFormat dateTimeFormater;
    private static SimpleDateFormat dateFormater;

    //region Push Detail Fields
    private static int pendingId = -1;
    /**
     * Counts PendingId() reads since the last time an id was stored; the second read clears the
     * id.
     */
    private static int count = 0;
    //endregion
    @Override
    public void onCreate()
    {
        super.onCreate();

        // Runs first so that every logException call later in onCreate actually reaches
        // Crashlytics, since logException does nothing until Fabric is initialized.
        Fabric.with(this, new Crashlytics(), new Answers());

        // Must be set before the component is built and before anything calls getContext(), which
        // returns this field.
        app = this;

        component = DaggerDaggerUtil_AppComponent
                .builder()
                .appModule(new DaggerUtil.AppModule(this))
                .generalModule(new DaggerUtil.GeneralModule())
                .build();

        // This .ttf default stays in effect only if listing the fonts asset folder throws below,
        // because both branches of that check call initDefault again.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                                              .setDefaultFontPath("fonts/app_font.ttf")
                                              .setFontAttrId(R.attr.fontPath)
                                              .build());

        JodaTimeAndroid.init(this);

        Iconify.with(new FontAwesomeModule());

        // Both formats use the default locale and time zone; isToday relies on the date-only one
        // to compare calendar days.
        dateTimeFormater = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        dateFormater = new SimpleDateFormat("dd/MM/yyyy");

        // Must be registered before any Validator scans fields that carry MaskedRequire, or those
        // fields are not checked.
        Validator.registerAnnotation(MaskedRequire.class);

        try
        {
            // Only the presence of the token is logged, never its value
            String token = FirebaseInstanceId.getInstance()
                    .getToken();
            Log.d("Firebase token:", token != null ? "received" : "null");
        }
        catch(Exception ex)
        {
            logException(ex);
            Log.e("Firebase", ex.getMessage());
        }

        try
        {
            // The name must match exactly, with no change of case; when the .otf is missing, the
            // builder below sets no default font path.
            boolean contains = Arrays.asList(getAssets().list("fonts"))
                    .contains("app_font.otf");

            if(contains)
            {
                Log.d("Font", "it contains");

                CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                                                      .setDefaultFontPath("fonts/app_font.otf")
                                                      .setFontAttrId(R.attr.fontPath)
                                                      .build());
            }
            else
            {
                Log.d("Font", "it does not contains");

                CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                                                      .build());
            }
        }
        catch(IOException e)
        {
            logException(e);
            Log.e("Font", e.getMessage());
        }

        try
        {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has no meta-data, metaData is null and this throws; a missing class,
            // a class without a public no-arg constructor or one that is not an AppConfigs also
            // throws. The catch below handles every one of these.
            String configFilePackage = ai.metaData.getString("synsuite.config");

            System.out.println(configFilePackage);

            appConfigs = (AppConfigs) Class.forName(configFilePackage).newInstance();
        }
        catch(Exception e)
        {
            appConfigs = new AppConfigs();
            logException(e);
        }
    }

    public static App getInstance()
    {
        return app;
    }

    public static Context getContext()
    {
        return app;
    }

    public static DaggerUtil.AppComponent getInjector()
    {
        return component;
    }

    public static String getStringFromRes(@StringRes int id)
    {
        return getContext().getString(id);
    }

    public static SimpleDateFormat getDateTimeFormater()
    {
        return dateTimeFormater;
    }

    public static SimpleDateFormat getDateFormater()
    {
        return dateFormater;
    }

    public static boolean isConnected()
    {
        ConnectivityManager conMan = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any transport other than mobile and wifi counts as disconnected.
        // A device without one of them, such as a wifi-only tablet, has no NetworkInfo for it.
        android.net.NetworkInfo mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        android.net.NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // True if either mobile or wifi is connected; any other state, such as CONNECTING, counts
        // as offline.
        return (mobile != null && mobile.getState() == android.net.NetworkInfo.State.CONNECTED)
                || (wifi != null && wifi.getState() == android.net.NetworkInfo.State.CONNECTED);
    }

    /**
     * Reads the error body once, since string() consumes it. It shows the server's message when
     * the JSON has one, and otherwise shows the generic UnexpectedException text.
     */
    public static void showErrors(Gson gson, ResponseBody errorBody)
    {
        boolean doFinally = true;

        try
        {
            String error = errorBody.string();
            ErrorMessage message = gson.fromJson(error, ErrorMessage.class);

            if(message != null && message.getMessage() != null)
            {
                Toast.makeText(App.getContext(), message.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                // Clearing the flag is what stops the finally block from showing a second, generic
                // toast; a null body, bad JSON or a missing message leave it set.
                doFinally = false;
            }
        }
        catch(Exception ex)
        {
            logException(ex);
        }
        finally
        {
            if(doFinally)
            {
                Toast.makeText(App.getContext(), R.string.UnexpectedException, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * The checks run in order: a missing file, a timeout, then any non-empty message, each with
     * its own toast. A null throwable or one with an empty message gets the generic text.
     */
    public static void showErrors(Throwable throwable)
    {
        App.logException(throwable);

        if(throwable != null)
        {
            if(throwable instanceof FileNotFoundException)
            {
                Toast.makeText(App.getContext(), R.string.FileNotFound, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            if(throwable instanceof SocketTimeoutException)
            {
                Toast.makeText(App.getContext(), R.string.TimeoutFound, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            if(throwable.getMessage() != null && !throwable.getMessage()
                    .isEmpty())
            {
                Toast.makeText(App.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        }

        Toast.makeText(App.getContext(), R.string.UnexpectedException, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Cancels only a live request; a null or already canceled call is merely reported on standard
     * output.
     */
    public static void cancelRequest(Call request)
    {
        if(request != null && !request.isCanceled())
        {
            request.cancel();
        }
        else
        {
            System.out.println("Not Canceled");
            if(request == null)
            {
                System.out.println("null");
            }
            else if(request.isCanceled())
            {
                System.out.println("canceled");
            }
        }
    }

    /**
     * Returns true only when access is already granted, or on versions before Marshmallow.
     * Otherwise it starts a request and returns false, and the answer comes back to the activity
     * under CAMERA_CODE.
     */
    public static boolean checkCameraPermission(AppCompatActivity activity)
    {
        boolean hasPermission = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            boolean requestCamera = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
            // File access counts as missing only when both write and read are denied, so granting
            // either one is enough here.
            boolean requestFileAccess = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;

            if(requestCamera || requestFileAccess)
            {
                // All three permissions are requested together, even when only the camera is
                // missing.
                ActivityCompat.requestPermissions(activity, new String[]{
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                }, AppConfigs.CAMERA_CODE);
            }
            else
            {
                hasPermission = true;
            }
        }
        else
        {
            hasPermission = true;
        }

        return hasPermission;
    }

    /**
     * Works like checkCameraPermission but checks only write access and answers under
     * FILE_CHOOSE_CODE.
     */
    public static boolean checkFilePermission(AppCompatActivity activity)
    {
        boolean hasPermission = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            boolean requestFileAccess = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;

            if(requestFileAccess)
            {
                ActivityCompat.requestPermissions(activity, new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                }, AppConfigs.FILE_CHOOSE_CODE);
            }
            else
            {
                hasPermission = true;
            }
        }
        else
        {
            hasPermission = true;
        }

        return hasPermission;
    }

    public static Uri fixURI(File file)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            return FileProvider.getUriForFile(App.getContext(), BuildConfig.APPLICATION_ID + ".provider", file);
        }

        return Uri.fromFile(file);
    }

    public static Intent openFile(File file, boolean forcePDF)
    {
        // For a file without an extension, the lookup returns an empty string, so mime is null and
        // only the URI is set below.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());

        String mime = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension.toLowerCase());

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // forcePDF overrides whatever type the extension maps to.
        if(forcePDF)
        {
            intent.setDataAndType(fixURI(file), "application/pdf");
        }
        else if(mime != null)
        {
            intent.setDataAndType(fixURI(file), mime);
        }
        else
        {
            intent.setData(fixURI(file));
        }

        // Lets the receiving app read the content URI from fixURI; NEW_TASK allows starting the
        // intent from a context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    public static Intent openFile(File file)
    {
        return openFile(file, false);
    }

    public static Intent openFile(String fileName)
    {
        // The name is resolved against the public Downloads folder by getFile.
        return openFile(getFile(fileName));
    }

    public static Intent openFile(String fileName, boolean forcePDF)
    {
        return openFile(getFile(fileName), forcePDF);
    }

    public static void logException(Throwable e)
    {
        // Errors raised before Fabric starts are silently dropped.
        if(Fabric.isInitialized())
        {
            Crashlytics.logException(e);
        }
    }

    public static void logException(String e)
    {
        if(Fabric.isInitialized())
        {
            Crashlytics.log(e);
        }
    }

    public static AppConfigs configs()
    {
        return appConfigs;
    }

    /**
     * Compares the two dates as date-only strings, so any time on the same calendar day, in the
     * default time zone, counts as today.
     */
    public static boolean isToday(Date date)
    {
        String today = dateFormater.format(new Date());
        String dDate = dateFormater.format(date);

        return today.equals(dDate);
    }

    /**
     * Forces comma decimals and dot grouping, then pads to two decimals. For 1234.5 the format
     * gives "1.234,5", one fraction digit, so a "0" is added: "R$ 1.234,50". For 1000 there is no
     * comma, so the result is "R$ 1.000,00". A result that already has three fraction digits is
     * left as it is.
     */
    public static String formatMoney(double balance)
    {
        DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance();
        DecimalFormatSymbols formatSymbols = format.getDecimalFormatSymbols();

        formatSymbols.setDecimalSeparator(',');
        formatSymbols.setGroupingSeparator('.');

        format.setDecimalFormatSymbols(formatSymbols);

        String formattedString = format.format(balance);
        if(formattedString.contains(","))
        {
            int length = formattedString.split(",")[1].length();
            if(length < 1)
            {
                formattedString = formattedString + "00";
            }
            else if(length < 2)
            {
                formattedString = formattedString + "0";
            }
        }
        else
        {
            formattedString = formattedString + ",00";
        }

        return String.format("R$ %s", formattedString);
    }

    public static File getFile(String fileName)
    {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    //region Pending Push Methods
    public static boolean hasPendingId()
    {
        // Only positive ids count; -1 marks that nothing is pending.
        return pendingId > 0;
    }

    /**
     * After PendingId(42), the first call returns 42 and keeps it, the second returns 42 and
     * resets it to -1, and later calls return -1.
     */
    public static int PendingId()
    {
        count++;
        return PendingId(count == 2);
    }

    public static int PendingId(boolean remove)
    {
        int localPendingId = pendingId;
        if(remove)
        {
            pendingId = -1;
        }
        return localPendingId;
    }

    /**
     * A null or non-numeric string throws NumberFormatException.
     */
    public static void PendingId(String id)
    {
        PendingId(Integer.valueOf(id));
    }

    public static void PendingId(int id)
    {
        // Storing a new id restarts the read count, so it again survives one read.
        count = 0;
        pendingId = id;
    }
    //endregion
}
