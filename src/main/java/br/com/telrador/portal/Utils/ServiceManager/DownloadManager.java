/*
 * IntentService that downloads a file through the injected ServiceManager's utilities service on
 * its worker thread and writes it into the file that App.getFile returns. It reports each stage
 * twice: as local broadcasts for start, progress, end and error, and through one status
 * notification. The static init overloads build the service intent and can register a
 * DownloadProgress receiver for those broadcasts. onHandleIntent stores url, fileName and the
 * notification objects in fields before initDownload, downloadFile and the completion and failure
 * handlers read them, so these steps must keep that order within one intent.
 */
package br.com.telrador.portal.Utils.ServiceManager;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import br.com.telrador.portal.App;
import br.com.telrador.portal.AppConfigs;
import br.com.telrador.portal.Models.Download;
import br.com.telrador.portal.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Downloads one URL per intent into App.getFile. Progress is reported by local broadcasts and
 * through notification id AppConfigs.DOWNLOAD_CODE.
 */
public class DownloadManager extends IntentService {
    /**
     * Broadcast actions; DownloadProgress.onReceive tells the stages apart by these exact strings.
     */
    private static final String TAG_START   = "DOWNLOAD_START_SERVICE";
    private static final String TAG_END     = "DOWNLOAD_END_SERVICE";
    private static final String TAG_ERROR   = "DOWNLOAD_ERROR_SERVICE";
    private static final String TAG_DOWNLOAD     = "DOWNLOAD_SERVICE";


    @Inject
    ServiceManager manager;

    /**
     * Set anew for each intent. IntentService handles intents one at a time, so these fields
     * always describe the current download.
     */
    private String url;
    private String fileName;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    /**
     * Whole megabytes, truncated. For example, 5,500,000 bytes / 1,048,576 = 5.24, which gives 5.
     */
    private int totalFileSize;

    public static void init(Context context, String url, String notificationTitle) {
        init(context, url, notificationTitle, "");
    }

    public static void init(Context context, String url, String notificationTitle, String fileName) {
        Intent downloadService = new Intent(context, DownloadManager.class);
        downloadService.putExtra("url", url);
        downloadService.putExtra("notificationTitle", notificationTitle);
        // An empty name is sent as null, so onHandleIntent derives the name from the URL.
        downloadService.putExtra("fileName", (fileName == null || fileName.length() <= 0) ? null : fileName);
        downloadService.putExtra("identifier", System.currentTimeMillis());

        context.startService(downloadService);
    }

    /**
     * The receiver is registered with the local broadcast manager and gets the broadcasts of every
     * download, because the actions carry no download id. The caller is responsible for
     * unregistering it.
     */
    public static void init(Context context, String url, String notificationTitle, final DownloadProgress progress) {
        init(context, url, notificationTitle);

        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.TAG_END);
        intentFilter.addAction(DownloadManager.TAG_ERROR);
        intentFilter.addAction(DownloadManager.TAG_START);
        intentFilter.addAction(DownloadManager.TAG_DOWNLOAD);
        bManager.registerReceiver(progress, intentFilter);
    }

    public static void init(Context context, String url, String notificationTitle, String fileName, final DownloadProgress progress) {
        init(context, url, notificationTitle, fileName);

        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.TAG_END);
        intentFilter.addAction(DownloadManager.TAG_ERROR);
        intentFilter.addAction(DownloadManager.TAG_START);
        intentFilter.addAction(DownloadManager.TAG_DOWNLOAD);
        bManager.registerReceiver(progress, intentFilter);
    }


    public DownloadManager() {
        super("DownloadService");
        // Injection happens in the constructor, so manager is set before any intent is handled.
        App.getInjector().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Without extras there is no URL: the service only shows a toast and starts no download.
        if (intent.getExtras() == null) {
            Toast.makeText(App.getContext(), "Extras are not available.", Toast.LENGTH_SHORT).show();
        } else {
            url = intent.getStringExtra("url");

            fileName = intent.getStringExtra("fileName");
            if (fileName == null || fileName.isEmpty()) {
                // Falls back to the last path segment. For example, ".../docs/report.pdf" gives
                // "report.pdf". String.split drops trailing empty parts, so "a/b/" gives "b", and
                // a query string stays part of the name.
                String[] filePath = url.split("/");
                fileName = filePath[filePath.length - 1];
            }

            String notificationTitle = intent.getStringExtra("notificationTitle");

            notificationBuilder = new NotificationCompat.Builder(this)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setSmallIcon(R.drawable.ic_file_download)
                    .setContentTitle(notificationTitle)
                    .setContentText("Iniciando download")
                    .setAutoCancel(true);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Every download uses notification id DOWNLOAD_CODE, so a new download replaces the
            // previous notification.
            notificationManager.notify(AppConfigs.DOWNLOAD_CODE, notificationBuilder.build());

            initDownload();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        notificationManager.cancel(AppConfigs.DOWNLOAD_CODE);
    }

    private void initDownload() {
        // When offline, the "starting" notification is removed and an error broadcast carries the
        // no-connection message.
        if (!App.isConnected()) {
            notificationManager.cancel(AppConfigs.DOWNLOAD_CODE);
            logError(new Exception(App.getStringFromRes(R.string.NoConnection)));
        } else {
            try {
                Intent downloadStart = new Intent(TAG_START);
                downloadStart.putExtra("fileName", fileName);
                LocalBroadcastManager.getInstance(this).sendBroadcast(downloadStart);

                Call<ResponseBody> call = manager.getUtilitiesService().Download(url);
                // execute is synchronous, which is fine here because onHandleIntent runs on the
                // service's worker thread. With Retrofit, an error status leaves body() null.
                Response<ResponseBody> serverResponse = call.execute();
                downloadFile(serverResponse.body());
            } catch (Exception e) {
                logError(e);
            }
        }
    }

    /**
     * Receivers read the "errorMessage" extra in onDownloadError. An exception with no message
     * sends the fixed fallback text instead.
     */
    private void logError(Exception e) {
        App.logException(e);
        Intent errorIntent = new Intent(TAG_ERROR);
        errorIntent.putExtra("errorMessage", (e.getMessage() != null) ? e.getMessage() : "Erro de permiss\u00e3o." );
        LocalBroadcastManager.getInstance(this).sendBroadcast(errorIntent);
    }

    private void downloadFile(ResponseBody body) throws IOException {
        if (body != null) {
            try {
                int count;
                byte data[] = new byte[4096];
                // OkHttp reports -1 when the length is unknown. totalFileSize is then 0 and the
                // percentage stays 0.
                long fileSize = body.contentLength();
                long total = 0;
                long startTime = System.currentTimeMillis();
                int timeCount = 1;
                InputStream bis = new BufferedInputStream(body.byteStream(), 8192);

                File outputFile = App.getFile(fileName);
                OutputStream output = new FileOutputStream(outputFile);

                while ((count = bis.read(data)) != -1) {
                    total += count;
                    totalFileSize = (int) (fileSize / (Math.pow(1024, 2)));
                    // Rounded to the nearest megabyte. For example, 1,572,864 bytes = 1.5 MB,
                    // which shows as 2.
                    double current = Math.round(total / (Math.pow(1024, 2)));

                    // Percent of contentLength. For example, 1,048,576 of 4,194,304 bytes gives
                    // 25. Without a content length it stays 0.
                    int progress = fileSize > 0 ? (int) ((total * 100) / fileSize) : 0;

                    long currentTime = System.currentTimeMillis() - startTime;

                    Download download = new Download();
                    download.setTotalFileSize(totalFileSize);

                    // Throttles updates to roughly one per second: the nth update needs more than
                    // n seconds elapsed. After a stall of several seconds, the following chunks
                    // each send an update until the count catches up.
                    if (currentTime > 1000 * timeCount) {
                        download.setCurrentFileSize((int) current);
                        download.setProgress(progress);

                        updateProgress(download);
                        timeCount++;
                    }
                    output.write(data, 0, count);
                }
                output.flush();

                output.close();
                bis.close();

                // Reached only after the file has been flushed and closed, so the end broadcast
                // and notification refer to a complete file.
                onDownloadComplete();
            } catch (Exception e) {
                // Receivers get two error broadcasts here. The first, from onDownloadFailed,
                // carries only fileName, so onDownloadError receives null. The second, from
                // logError, carries the message.
                onDownloadFailed();
                logError(e);
            }
        } else {
            // An error status has no body: the download fails as above.
            onDownloadFailed();
            logError(new Exception(App.getStringFromRes(R.string.ProgressDialogDownloadErrorTitle)));
        }
    }

    private void onDownloadFailed() {
        Download download = new Download();
        download.setProgress(0);

        Intent errorIntent = new Intent(TAG_ERROR);
        errorIntent.putExtra("fileName", fileName);
        LocalBroadcastManager.getInstance(this).sendBroadcast(errorIntent);

        // The same id is cancelled and then reposted. The builder keeps its title, and
        // setProgress(0, 0, false) removes the progress bar.
        notificationManager.cancel(AppConfigs.DOWNLOAD_CODE);
        notificationBuilder.setProgress(0,0, false);
        notificationBuilder.setContentText("Download falhou");
        notificationBuilder.setContentIntent(null);
        notificationBuilder.setSmallIcon(R.drawable.ic_close);
        notificationManager.notify(AppConfigs.DOWNLOAD_CODE, notificationBuilder.build());
    }

    /**
     * Sends the end broadcast and turns the notification into a tap target that opens the file
     * through App.openFile.
     */
    private void onDownloadComplete() {
        Download download = new Download();
        download.setProgress(100);

        Intent endIntent = new Intent(TAG_END);
        endIntent.putExtra("fileName", fileName);
        LocalBroadcastManager.getInstance(this).sendBroadcast(endIntent);

        Intent resultIntent = App.openFile(fileName);
        // Request code DOWNLOAD_CODE with FLAG_UPDATE_CURRENT means each completed download
        // overwrites the open-file intent of earlier notifications.
        PendingIntent it = PendingIntent.getActivity(this, AppConfigs.DOWNLOAD_CODE, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationManager.cancel(AppConfigs.DOWNLOAD_CODE);
        notificationBuilder.setProgress(0,0, false);
        notificationBuilder.setContentText("Download concluido");
        notificationBuilder.setContentIntent(it);
        notificationBuilder.setSmallIcon(R.drawable.ic_check);
        notificationManager.notify(AppConfigs.DOWNLOAD_CODE, notificationBuilder.build());
    }

    /**
     * DownloadProgress reads the payload back with getParcelableExtra under the key "download".
     */
    private void sendIntent(Download download, String TAG) {
        Intent intent = new Intent(TAG);
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The bar has a maximum of 100, so the percent maps to it directly. The text shows, for
     * example, "2/5 MB".
     */
    private void updateProgress(Download download) {
        sendIntent(download, TAG_DOWNLOAD);
        Log.d(App.configs().TAG(), String.valueOf(download.getProgress()));
        notificationBuilder.setProgress(100, download.getProgress(), false);
        notificationBuilder.setContentText("Bainxando arquivo. " + download.getCurrentFileSize() + "/" + totalFileSize + " MB");
        notificationManager.notify(AppConfigs.DOWNLOAD_CODE, notificationBuilder.build());
    }

    /**
     * Subclass this and pass it to an init overload. onReceive routes each action to one callback,
     * and onProgressChange gets a percent from 0 to 100.
     */
    public static abstract class DownloadProgress extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.TAG_DOWNLOAD)) {
                Download download = intent.getParcelableExtra("download");
                this.onProgressChange(download.getProgress());
            } else if (intent.getAction().equals(DownloadManager.TAG_START)) {
                this.onDownloadStart(intent.getStringExtra("fileName"));
            } else if (intent.getAction().equals(DownloadManager.TAG_END)) {
                this.onDownloadEnd(intent.getStringExtra("fileName"));
            } else if (intent.getAction().equals(DownloadManager.TAG_ERROR)) {
                this.onDownloadError(intent.getStringExtra("errorMessage"));
            }
        }

        public abstract void onProgressChange(int progress);
        public abstract void onDownloadStart(String fileName);
        public abstract void onDownloadError(String message);
        public abstract void onDownloadEnd(String filename);

    }
}
