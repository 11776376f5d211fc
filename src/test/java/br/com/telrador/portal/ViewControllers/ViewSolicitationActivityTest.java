/*
 * Opens a solicitation screen with data fetched from the test server. It checks the details, the
 * history order and its dialog, the attachment list, and adding notes. It also covers three ways
 * to attach: the file picker, the camera, and the camera across a recreated screen. open() logs
 * in, fetches the solicitation, serialises it into the intent, and waits for both progress views
 * to hide. An upload counts as done when its toast shows and the file name appears in the
 * attachments. A download is checked by running the recorded download service and reading the
 * intent it starts. Storage permissions are granted on the application before any step that picks,
 * writes or downloads files.
 */
package br.com.telrador.portal.ViewControllers;

import static br.com.telrador.portal.Portal.texts;
import static br.com.telrador.portal.Portal.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Solicitation;
import br.com.telrador.portal.Portal;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.ServiceManager.DownloadManager;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.ViewControllers.Dialogs.AddNoteDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewSolicitationActivityTest
{
    /** A JPEG with only an EXIF orientation of 6 (turned 90 degrees). */
    private static final byte[] JPEG_ROTATE_90 = {
            (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
            (byte) 0xFF, (byte) 0xD9};

    /**
     * Both storage permissions, granted together wherever files are picked, written or downloaded.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Solicitation 20240001 (assignment 301) as its list row opens it, once history and files have loaded. */
    private static ViewSolicitationActivity open() throws Exception
    {
        Portal.login();
        ServiceManager manager = new ServiceManager(Portal.preferences());
        // The solicitation is fetched with the view field list and passed as JSON under the class
        // name key, which is where the screen reads it from its intent.
        Solicitation s = manager.getSolicitationService().GetSolicitation(1, 20240001, Solicitation.VIEW_FIELDS).execute().body().getData();
        Intent it = new Intent().putExtra(Solicitation.class.getName(), manager.getGson().toJson(s));
        ViewSolicitationActivity a = Portal.start(ViewSolicitationActivity.class, it);
        // History and files load separately; both progress views must be gone before either list
        // is read.
        waitUntil(() -> a.findViewById(R.id.historyProgress).getVisibility() == View.GONE
                && a.findViewById(R.id.filesProgress).getVisibility() == View.GONE);
        return a;
    }

    private static List<String> files(Activity a)
    {
        // The texts of every attachment row, which are matched by file name.
        return texts(a.findViewById(R.id.fileRecycler));
    }

    /** Waits for the upload's toast and for the file among the attachments. */
    private static void uploaded(Activity a, String name)
    {
        // Both parts must hold in the same poll: the toast alone is not enough unless the name is
        // also in the refreshed list.
        waitUntil(() -> "Anexo enviado".equals(ShadowToast.getTextOfLatestToast()) && files(a).contains(name));
    }

    @Test
    public void showsDetailsHistoryAndAttachments() throws Exception
    {
        ViewSolicitationActivity a = open();
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.contains("Sem conexão - Internet"));
        assertTrue(shown.contains("Situação: Aberta"));
        assertTrue(shown.contains("Etiqueta: MARIA-FIBRA-100M"));
        // The final date stays hidden for a solicitation that is still open.
        assertEquals(View.GONE, a.findViewById(R.id.solicitationFinalDate).getVisibility());

        RecyclerView history = a.findViewById(R.id.historyRecycler);
        List<String> rows = texts(history);
        // The report (15:00) is newer than the note (10:00), so it comes first.
        assertTrue(rows.indexOf("Cabo trocado.") >= 0 && rows.indexOf("Cabo trocado.") < rows.indexOf("O problema começou ontem."));
        // Finds the row holding the report text and clicks it, which opens a dialog with that
        // entry's details.
        for(int i = 0; ; i++)
        {
            if(texts(history.findViewHolderForAdapterPosition(i).itemView).contains("Cabo trocado."))
            {
                history.findViewHolderForAdapterPosition(i).itemView.performClick();
                break;
            }
        }
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.containsAll(List.of("Visita técnica", "Responsável: Carlos Técnico", "Descrição: Cabo trocado.")));

        // The image and the text file are listed, while the internal file is left out of the list.
        assertTrue(files(a).containsAll(List.of("modem.png", "laudo.txt")));
        assertFalse(files(a).contains("interno.txt"));
    }

    @Test
    public void addsANoteOnlyWithAMotive() throws Exception
    {
        ViewSolicitationActivity a = open();
        shadowOf(a).clickMenuItem(R.id.menu_add_note);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AddNoteDialog);
        AddNoteDialog dialog = (AddNoteDialog) ShadowDialog.getLatestDialog();
        Spinner motives = dialog.getCustomView().findViewById(R.id.spinnerMotives);
        // Two entries: the placeholder and one motive. Selecting index 1 below picks the real
        // motive.
        assertEquals(2, motives.getCount());

        // With no motive to choose the dialog holds only its placeholder, and the note is refused.
        AddNoteDialog none = new AddNoteDialog(a, new ArrayList<>());
        none.setOnSubmitListener(a);
        none.show();
        ((EditText) none.getCustomView().findViewById(R.id.editDescription)).setText("Sem motivo");
        none.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> "Selecione um motivo válido.".equals(ShadowToast.getTextOfLatestToast()));

        // The nanoTime suffix makes the text unique, so finding it in the history proves this note
        // was added.
        String description = "Nota " + System.nanoTime();
        motives.setSelection(1);
        ((EditText) dialog.getCustomView().findViewById(R.id.editDescription)).setText(description);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> "Nota adicionada".equals(ShadowToast.getTextOfLatestToast())
                && texts(a.findViewById(R.id.historyRecycler)).contains(description));
        // The new entry comes first, and its first text is expected to be the motive label.
        assertEquals("Reclamação", texts(a.findViewById(R.id.historyRecycler)).get(0));
    }

    @Test
    public void attachesThePickedFile() throws Exception
    {
        shadowOf(App.getInstance()).grantPermissions(STORAGE);
        ViewSolicitationActivity a = open();
        shadowOf(a).clickMenuItem(R.id.menu_add_attachment);
        FilePickerDialog picker = (FilePickerDialog) ShadowDialog.getLatestDialog();
        // A uniquely named file under external storage, where the picker lists files.
        File file = new File(Environment.getExternalStorageDirectory(), "relato-" + System.nanoTime() + ".txt");
        Files.write(file.toPath(), "Sem sinal desde ontem.".getBytes());
        // Marks the file as chosen and presses the picker's select button, as a user would.
        picker.markFiles(Collections.singletonList(file.getAbsolutePath()));
        picker.findViewById(com.github.angads25.filepicker.R.id.select).performClick();
        uploaded(a, file.getName());
    }

    @Test
    public void asksForTheCameraAndUploadsThePhoto() throws Exception
    {
        ViewSolicitationActivity a = open();
        shadowOf(a).clickMenuItem(R.id.menu_add_photo);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The photo menu first requests permissions; the request must use this code and include
        // the camera.
        assertEquals(7896, asked.requestCode);
        assertTrue(List.of(asked.requestedPermissions).contains(Manifest.permission.CAMERA));

        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(App.getInstance()).grantPermissions(STORAGE);
        // The result array marks every entry as granted, matching the grants recorded on the
        // application.
        a.onRequestPermissionsResult(7896, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With permissions granted, the screen starts the camera for a result and passes it a file
        // URI to write to.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the JPEG to the path named in the capture intent. The result then comes back with
        // no data, so the screen must rely on the path it chose.
        Files.write(new File(photo.getPath()).toPath(), JPEG_ROTATE_90);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // The uploaded name is the last segment of the output URI.
        uploaded(a, photo.getLastPathSegment());
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedIsUploaded() throws Exception
    {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(App.getInstance()).grantPermissions(STORAGE);
        // A second screen is built from the opened one's intent through an ActivityController, so
        // that it can be recreated.
        ActivityController<ViewSolicitationActivity> screen = Robolectric.buildActivity(ViewSolicitationActivity.class, open().getIntent()).setup();
        shadowOf(screen.get()).clickMenuItem(R.id.menu_add_photo);
        Uri photo = shadowOf(screen.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(photo.getPath()).toPath(), JPEG_ROTATE_90);
        // The result goes to the recreated instance, so the upload works only if the chosen photo
        // path survived the recreation.
        ViewSolicitationActivity a = screen.recreate().get();
        waitUntil(() -> a.findViewById(R.id.filesProgress).getVisibility() == View.GONE);
        // Delivers the result directly, with the same code as the permission request and no data.
        a.onActivityResult(7896, Activity.RESULT_OK, null);
        uploaded(a, photo.getLastPathSegment());
    }

    /** Taps the attachment, runs the download the app started and returns what it opened. */
    private static Intent download(ViewSolicitationActivity a, String name)
    {
        RecyclerView files = a.findViewById(R.id.fileRecycler);
        // Scans the attachment rows for the one showing the name and clicks it, which starts the
        // download service rather than an activity.
        for(int i = 0; i < files.getAdapter().getItemCount(); i++)
        {
            View row = files.findViewHolderForAdapterPosition(i).itemView;
            if(texts(row).contains(name))
            {
                row.performClick();
                break;
            }
        }
        Intent service = shadowOf(App.getInstance()).getNextStartedService();
        assertEquals(DownloadManager.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the recorded intent is handled here
        // synchronously.
        Robolectric.buildIntentService(DownloadManager.class, service).create().handleIntent();
        Intent[] next = new Intent[1];
        // Once the download is done the screen opens the file, and polling waits for that start.
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void downloadsAndOpensAnAttachment() throws Exception
    {
        shadowOf(App.getInstance()).grantPermissions(STORAGE);
        // As on a device, the public Downloads folder lies in the external storage that the file provider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Portal.login();
        File jpeg = new File(App.getInstance().getCacheDir(), "girada-" + System.nanoTime() + ".jpg");
        Files.write(jpeg.toPath(), JPEG_ROTATE_90);
        // Uploads the rotated JPEG to assignment 301, the one open() shows, before opening the
        // screen so that it appears among the attachments.
        new ServiceManager(Portal.preferences()).getSolicitationService().UploadFile(301, ServiceManager.MultipartFromFile(jpeg),
                ServiceManager.MultipartFromString(jpeg.getName()), ServiceManager.MultipartFromString(jpeg.getName()),
                ServiceManager.MultipartFromString("1")).execute();
        ViewSolicitationActivity a = open();

        Intent image = download(a, jpeg.getName());
        assertEquals(ViewImageActivity.class.getName(), image.getComponent().getClassName());
        ViewImageActivity viewer = Portal.start(ViewImageActivity.class, image);
        // The viewer must apply the file's orientation instead of showing the image as stored.
        assertEquals(90, ((SubsamplingScaleImageView) viewer.findViewById(R.id.ImageView)).getOrientation());

        Intent text = download(a, "laudo.txt");
        // Non-image files are opened with a view intent on the downloaded file's path.
        assertEquals(Intent.ACTION_VIEW, text.getAction());
        assertTrue(text.getData().getPath().endsWith("/laudo.txt"));
        // Reads the downloaded copy through App.getFile to confirm the whole content arrived.
        assertEquals("Cabo trocado às 15h.\n", new String(Files.readAllBytes(App.getFile("laudo.txt").toPath()), "UTF-8"));
    }
}
