/*
 * Shows one solicitation passed in as a Gson JSON extra: its header fields, a merged history of
 * notes and reports, and its attachment list. Users can add notes, photos and files from here.
 * onCreate parses the extra and starts two independent Retrofit loads: the history load chains
 * notes, then reports, and sorts the merged list, while the files load fills its own adapter.
 * Adding a note fetches motives first, opens AddNoteDialog, posts the note on submit and reloads
 * the history; photo and file picks go through uploadFile, which reloads attachments on success.
 * Tapping a file downloads it through DownloadManager and opens it, and the tapped file and
 * pending photo path are kept in fields so permission results and recreation can resume.
 */
package br.com.telrador.portal.ViewControllers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import br.com.telrador.portal.App;
import br.com.telrador.portal.AppConfigs;
import br.com.telrador.portal.Models.File;
import br.com.telrador.portal.Models.Motive;
import br.com.telrador.portal.Models.Note;
import br.com.telrador.portal.Models.Report;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.Models.RequestSingle;
import br.com.telrador.portal.Models.Solicitation;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.Comparator.HistoryComparator;
import br.com.telrador.portal.Utils.DialogUtil;
import br.com.telrador.portal.Utils.ServiceManager.DownloadManager;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.adapter.FileListAdapter;
import br.com.telrador.portal.Utils.adapter.HistoryAdapter;
import br.com.telrador.portal.ViewControllers.Dialogs.AddNoteDialog;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewHistoryDialog;
import br.com.telrador.portal.databinding.ActivityViewSolicitationBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Serves as the submit listener of AddNoteDialog, the click listener for history items (with one
 * overload for Note and one for Report) and the item click listener of the files adapter.
 */
public class ViewSolicitationActivity extends AppCompatActivity implements
        AddNoteDialog.SubmitListener, HistoryAdapter.HistoryItemClickListener,
        BaseRecyclerviewAdapter.OnItemClick<File> {
    private ActivityViewSolicitationBinding binding;
    private Solicitation solicitation;
    /**
     * progressDialog is shared by the motives fetch, note creation and uploads, and each of their
     * callbacks dismisses it on both response and failure.
     */
    private MaterialDialog progressDialog, downloadProgressDialog;
    private HistoryAdapter historyAdapter;
    private FileListAdapter filesAdapter;
    /**
     * Raw list set to the notes by notesRequest and then extended in place with reports by
     * reportsRequest before sorting; each history reload replaces it rather than clearing it.
     */
    private List historyList;
    /**
     * Last tapped attachment, kept so the DOWNLOAD_CODE permission result can retry the download.
     */
    private File file;
    private String photoUri;
    /**
     * Both injected fields are filled by App.getInjector().inject(this) at the start of onCreate,
     * before the extra is parsed or any request is sent.
     */
    @Inject
    ServiceManager serviceManager;
    @Inject
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run first because gson is used below to parse the extra.
        App.getInjector().inject(this);

        // Without the serialized solicitation nothing here can render, so the activity logs, shows
        // a toast and finishes before the layout is set. The return keeps the rest of onCreate
        // from running with a null binding and solicitation.
        if (getIntent().getExtras() == null
                || !getIntent().getExtras().containsKey(Solicitation.class.getName())) {
            App.logException("Solicitation not passed by params");
            Toast.makeText(App.getContext(), "Ocorreu um erro ao visualizar solicitação",
                    Toast.LENGTH_SHORT)
                    .show();
            finish();
            return;
        }

        // The binding is created first because the adapters are attached to its recyclers just
        // below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_solicitation);
        progressDialog = DialogUtil.providesProgressDialog(this);
        downloadProgressDialog = DialogUtil.providesProgressDialog(this, "Baixando arquivo",
                false);
        historyAdapter = new HistoryAdapter(this);
        filesAdapter = new FileListAdapter(this);
        historyAdapter.setOnHistoryItemClickListener(this);
        filesAdapter.setOnItemClick(this);

        binding.historyRecycler.setAdapter(historyAdapter);
        binding.historyRecycler.setLayoutManager(new LinearLayoutManager(this));

        binding.fileRecycler.setAdapter(filesAdapter);
        binding.fileRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The extra holds JSON keyed by the Solicitation class name. It must be parsed before the
        // options menu and dispatchRequest run, since they read its status and assignment id.
        solicitation = gson.fromJson(getIntent().getExtras().getString(Solicitation.class
                .getName()), Solicitation.class);

        setSupportActionBar(binding.includedToolbar.toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.SolicitationDetails);

        // The photo file survives a recreation while the camera app is in front.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getString("photoUri");
        }

        // Loading starts once, from onCreate; later refreshes come only from the note-creation and
        // upload callbacks.
        dispatchRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The header is rebuilt on every resume from the parsed solicitation. Each label is a
        // format string resource filled with one value and rendered through Html.fromHtml.
        binding.solicitationTitle.setText(solicitation.getAssignment().getTitle());
        binding.solicitationOpenDate.setText(Html.fromHtml(String.format(getString(R
                .string.OpenDateLabel),
                App.getDateTimeFormater().format(solicitation.getAssignment().getBeginningDate
                        ()))));
        binding.solicitationStatus.setText(Html.fromHtml(String.format(getString(R.string.StatusLabel),
                solicitation.getIncidentStatus().getTitle())));

        // A missing contract service tag shows the NotSetted_o text in the same label format
        // instead.
        if (solicitation.getContractServiceTag() != null) {
            binding.solicitationLabel.setText(Html.fromHtml(String.format(getString(R.string.LabelLabel),
                    solicitation.getContractServiceTag().getContractServiceTag())));
        } else {
            binding.solicitationLabel.setText(Html.fromHtml(String.format(getString(R
                    .string.LabelLabel), getString(R.string.NotSetted_o))));
        }

        // The closing-date line is visible only when the assignment has a report closing date;
        // otherwise it is set to GONE and takes no space.
        if (solicitation.getAssignment().getReportClosingDate() != null) {
            binding.solicitationFinalDate.setVisibility(View.VISIBLE);
            binding.solicitationFinalDate.setText(Html.fromHtml(String.format(getString(R
                            .string.ClosingDateLabel),
                    App.getDateTimeFormater().format(solicitation.getAssignment()
                            .getReportClosingDate()))));
        } else {
            binding.solicitationFinalDate.setVisibility(View.GONE);
        }

        binding.solicitationDescription.setText(Html.fromHtml(solicitation.getAssignment().getDescriptionHtml()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true, and any other id falls through to the superclass result.
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_add_note:
                // The progress dialog stays up until motivesRequest answers, and the note dialog
                // opens only after the motives arrive.
                progressDialog.show();
                serviceManager.getSolicitationService().GetMotives(true, true).enqueue(motivesRequest);
                break;
            case R.id.menu_add_photo:
                openCamera();
                break;
            case R.id.menu_add_attachment:
                openFileChooser();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_solicitation_details, menu);

        // A solicitation whose incident status id is 4 has the attachment menu hidden.
        if (solicitation.getIncidentStatus().getId() == 4L) {
            menu.findItem(R.id.menu_attachment).setVisible(false);
        }

        return true;
    }

    @Override
    public void onSubmited(Motive motive, String description) {
        progressDialog.show();
        serviceManager.getSolicitationService().CreateNote(solicitation.getAssignment().getId(),
                motive.getTitle(),
                description,
                "id,title,description,person,assignment,created,modified"
        ).enqueue(addNoteRequest);
    }

    /**
     * Both history item types open the same details dialog with the title, the person's showing
     * name, the period and the description.
     */
    @Override
    public void onClickListener(Note note) {
        showDetailsDialog(note.getTitle(),
                note.getPerson().getShowingName(),
                note.getPeriod(),
                note.getDescription());
    }

    @Override
    public void onClickListener(Report report) {
        showDetailsDialog(report.getTitle(), report.getPerson().getShowingName(),
                report.getPeriod(),
                report.getDescription());
    }

    @Override
    public void onItemClickListener(File data, long position) {
        this.file = data;

        if (App.checkFilePermission(this)) {
            // The URL is built from the file and the assignment id; a fixed progress title and the
            // file's own title go along with it.
            DownloadManager.init(this,
                    data.getDownloadUrl(solicitation.getAssignment().getId()),
                    "Baixando o arquivo",
                    data.getTitle(),
                    new DownloadManager.DownloadProgress() {
                        // This guard makes onDownloadEnd start a viewer at most once for this
                        // download, even if the end callback fires again.
                        private boolean shown = false;

                        @Override
                        public void onDownloadStart(String fileName) {
                            Toast.makeText(App.getContext(), "Iniciando download", Toast
                                    .LENGTH_SHORT).show();
                        }

                        @Override
                        public void onProgressChange(int progress) {

                        }

                        @Override
                        public void onDownloadEnd(String fileName) {
                            if (!shown) {
                                shown = true;

                                // Images open in ViewImageActivity with the downloaded file name
                                // as the "file" extra, and other types go to the intent
                                // App.openFile builds from that name.
                                if (data.isImage()) {
                                    Intent it = new Intent(ViewSolicitationActivity.this, ViewImageActivity.class);
                                    it.putExtra("file", fileName);
                                    startActivity(it);
                                } else {
                                    Intent it = App.openFile(fileName);
                                    startActivity(it);
                                }
                            }
                        }

                        @Override
                        public void onDownloadError(String error) {
                            Toast.makeText(App.getContext(), "Ocorreu um erro ao baixar arquivo: "
                                    + error, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request code resumes the action that needed the permission.
        switch (requestCode) {
            case AppConfigs.DOWNLOAD_CODE: {
                // Only the download case reads the grant result. An empty result array, which
                // Android delivers when the request is cancelled, counts as denied and shows the
                // snackbar.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onItemClickListener(this.file, 0);
                } else {
                    Snackbar.make(binding.getRoot(), R.string.UngrantedPermission, Snackbar.LENGTH_LONG).show();
                }
                break;
            }
            case AppConfigs.CAMERA_CODE:
                // The camera and file cases call their openers again without reading grantResults.
                // Each opener repeats its own permission check and shows the
                // UploadPermissionRequired toast if that check still fails.
                openCamera();
                break;
            case AppConfigs.FILE_CHOOSE_CODE:
                openFileChooser();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same "photoUri" key; null is stored when no
        // photo is pending.
        outState.putString("photoUri", photoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case AppConfigs.CAMERA_CODE:
                if (resultCode == RESULT_OK) {
                    // If the camera result carries a data URI, that image is uploaded. Otherwise
                    // the file passed as EXTRA_OUTPUT in openCamera is uploaded through photoUri.
                    if (data != null && data.getData() != null) {
                        uploadFile(data.getData());
                    } else {
                        uploadFile(Uri.parse(photoUri));
                    }
                } else {
                    // A cancelled or failed capture only shows a toast, and nothing is uploaded.
                    Toast.makeText(App.getContext(),
                            R.string.CameraError,
                            Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy's wrapper applies its font handling to views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void dispatchRequest() {
        dispatchHistory();
        dispatchAttachments();
    }

    private void dispatchHistory() {
        // Clearing the adapter first shows an empty list under the progress bar while the reload
        // runs.
        historyAdapter.updateData(new ArrayList());
        binding.historyProgress.setVisibility(View.VISIBLE);
        binding.historyNoData.setVisibility(View.GONE);
        // Notes are requested first. Reports are chained from notesRequest, and the progress bar
        // is hidden only in the reports callbacks or on notes failure or error.
        serviceManager.getSolicitationService().GetNotes(solicitation.getAssignment()
                .getId(), "id,title,description,person,assignment,created,modified"
        ).enqueue(notesRequest);
    }

    private void dispatchAttachments() {
        // Same pattern as the history reload; File.FIELDS supplies the field list for the files
        // request.
        filesAdapter.updateData(new ArrayList());
        binding.filesProgress.setVisibility(View.VISIBLE);
        binding.filesNoData.setVisibility(View.GONE);
        serviceManager.getSolicitationService().GetFiles(solicitation.getAssignment().getId(),
                File.FIELDS
        ).enqueue(filesRequest);
    }

    private void updateHistoryData() {
        // Sorts historyList in place so notes and reports interleave in the order
        // HistoryComparator defines, then hands that same list to the adapter.
        Collections.sort(historyList, new HistoryComparator());
        historyAdapter.updateData(historyList);
    }

    private void showDetailsDialog(String title, String responsibleText, String periodText, String
            descriptionText) {
        new ViewHistoryDialog(this, title, responsibleText, periodText, descriptionText).show();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Camera and upload methods
    ///////////////////////////////////////////////////////////////////////////
    private void openCamera() {
        // Creates an empty file named <millis>.jpg in a Portal folder on external storage for the
        // camera to write into. mkdirs is called unconditionally, and an existing folder does not
        // stop the flow.
        if (App.checkCameraPermission(this)) {
            java.io.File folderPhotos = new java.io.File(Environment.getExternalStorageDirectory(), "Portal");
            java.io.File filePhoto;

            folderPhotos.mkdirs();

            filePhoto = new java.io.File(folderPhotos, System.currentTimeMillis() + ".jpg");

            // If the empty file cannot be created, the exception is logged and the camera is not
            // opened.
            try {
                filePhoto.createNewFile();
            } catch (IOException io) {
                App.logException(io);
                return;
            }

            // photoUri is set before the camera starts so onSaveInstanceState can persist it if
            // the activity is destroyed while the camera is in front.
            photoUri = "file://" + filePhoto.getAbsolutePath();

            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(photoUri));

            // startActivityForResult throws when no activity handles ACTION_IMAGE_CAPTURE, and the
            // catch turns that into a toast.
            try {
                startActivityForResult(takePhotoIntent, AppConfigs.CAMERA_CODE);
            } catch (Exception e) {
                Toast.makeText(App.getContext(),
                        "Não foi possível abrir a câmera.",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(App.getContext(),
                    R.string.UploadPermissionRequired,
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void openFileChooser() {
        // The picker is rooted at /sdcard and lists only files with the extensions given below.
        if (App.checkFilePermission(this)) {
            DialogProperties properties = new DialogProperties();
            // single selection, files only
            properties.selection_mode = DialogConfigs.SINGLE_MODE;
            properties.selection_type = DialogConfigs.FILE_SELECT;
            properties.root = new java.io.File("/sdcard");
            properties.error_dir = new java.io.File("/sdcard");
            properties.extensions = new String[]{"csv", "pdf", "txt", "bmp", "gif", "jpg",
                    "jpeg", "png", "doc", "docx", "xls", "xlsx", "ppt", "pptx",
                    "odt", "ods", "odp", "zip", "rar", "tar", "gz"};

            FilePickerDialog dialog = new FilePickerDialog(this, properties);
            dialog.setTitle("Selecione um arquivo para enviar");
            dialog.setDialogSelectionListener(new DialogSelectionListener() {
                @Override
                public void onSelectedFilePaths(String[] files) {
                    for (String file : files) {
                        uploadFile(Uri.parse("file://" + file));
                    }
                }
            });
            dialog.show();
        } else {
            Toast.makeText(App.getContext(),
                    R.string.UploadPermissionRequired,
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void uploadFile(Uri uri) {
        java.io.File file = new java.io.File(uri.getPath());

        // A missing file shows a toast, logs the path and sends no request.
        if (!file.exists()) {
            Toast.makeText(App.getContext(),
                    R.string.FileDoesNotExist,
                    Toast.LENGTH_SHORT)
                    .show();
            App.logException("FileNotFound:  " + file.getAbsolutePath());
        } else {
            progressDialog.show();
            // Four multipart parts are sent: the file, its name, the name wrapped in bold tags
            // (report.pdf becomes <b>report.pdf</b>) and the string "1".
            serviceManager.getSolicitationService()
                    .UploadFile(solicitation.getAssignment().getId(),
                            ServiceManager.MultipartFromFile(file),
                            ServiceManager.MultipartFromString(file.getName()),
                            ServiceManager.MultipartFromString(String.format("<b>%s</b>", file.getName())),
                            ServiceManager.MultipartFromString("1"))
                    .enqueue(new Callback<RequestSingle<File>>() {
                        @Override
                        public void onResponse(Call<RequestSingle<File>> call, Response<RequestSingle<File>> response) {
                            progressDialog.dismiss();

                            // Success means HTTP 200 with a body; any other response shows the
                            // errors parsed from the error body.
                            if (response.code() == 200 && response.body() != null) {
                                Toast.makeText(App.getContext(),
                                        R.string.AttachmentUploadSuccess,
                                        Toast.LENGTH_SHORT)
                                        .show();
                                // After a successful upload the whole attachment list is reloaded
                                // from the server.
                                dispatchAttachments();
                            } else {
                                App.showErrors(gson, response.errorBody());
                            }
                        }

                        @Override
                        public void onFailure(Call<RequestSingle<File>> call, Throwable t) {
                            progressDialog.dismiss();

                            // A cancelled call is not reported; only real failures show errors.
                            // The callbacks below follow the same rule.
                            if (!call.isCanceled()) {
                                App.showErrors(t);
                            }
                        }
                    });
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Implements retrofit callbacks
    ///////////////////////////////////////////////////////////////////////////
    private Callback<RequestArray<Motive>> motivesRequest = new Callback<RequestArray<Motive>>() {
        @Override
        public void onResponse(Call<RequestArray<Motive>> call, Response<RequestArray<Motive>>
                response) {
            progressDialog.dismiss();

            // The returned motives feed AddNoteDialog, and registering this activity as its submit
            // listener routes the user's choice to onSubmited.
            if (response.code() == 200 && response.body() != null) {
                AddNoteDialog addNoteDialog = new AddNoteDialog(ViewSolicitationActivity.this,
                        response.body().getData());
                addNoteDialog.setOnSubmitListener(ViewSolicitationActivity.this);
                addNoteDialog.show();
            } else {
                App.showErrors(gson, response.errorBody());
            }
        }

        @Override
        public void onFailure(Call<RequestArray<Motive>> call, Throwable t) {
            progressDialog.dismiss();

            if (!call.isCanceled()) {
                App.showErrors(t);
            }
        }
    };

    private Callback<RequestArray<Note>> notesRequest = new Callback<RequestArray<Note>>() {
        @Override
        public void onResponse(Call<RequestArray<Note>> call, Response<RequestArray<Note>> response) {
            // The notes are stored as historyList and only then are reports requested, so reports
            // always append to the latest notes. On a notes error or failure the chain stops and
            // reports are never fetched.
            if (response.code() == 200 && response.body() != null) {
                historyList = response.body().getData();
                serviceManager.getSolicitationService().GetReports(solicitation.getAssignment().getId(),
                        "id,title,description,beginningDate,finalDate,progress,person,assignment,team,created,modified"
                ).enqueue(reportsRequest);
            } else {
                binding.historyProgress.setVisibility(View.GONE);
                App.showErrors(gson, response.errorBody());
            }
        }

        @Override
        public void onFailure(Call<RequestArray<Note>> call, Throwable t) {
            binding.historyProgress.setVisibility(View.GONE);

            if (!call.isCanceled()) {
                App.showErrors(t);
            }
        }
    };

    private Callback<RequestArray<Report>> reportsRequest = new Callback<RequestArray<Report>>() {
        @Override
        public void onResponse(Call<RequestArray<Report>> call, Response<RequestArray<Report>>
                response) {
            // The progress bar is hidden before the status is checked, so it also clears on a
            // reports error.
            binding.historyProgress.setVisibility(View.GONE);

            if (response.code() == 200 && response.body() != null) {
                // If the notes response left historyList null, the reports list is used as it is;
                // otherwise the reports are appended in place to the notes list.
                if (historyList == null) {
                    historyList = response.body().getData();
                } else {
                    historyList.addAll(response.body().getData());
                }

                // The no-data label follows the merged size: 0 notes and 0 reports show it, while
                // 2 notes and 0 reports hide it.
                if (historyList.size() > 0) {
                    binding.historyNoData.setVisibility(View.GONE);
                } else {
                    binding.historyNoData.setVisibility(View.VISIBLE);
                }

                updateHistoryData();
            } else {
                App.showErrors(gson, response.errorBody());
            }
        }

        @Override
        public void onFailure(Call<RequestArray<Report>> call, Throwable t) {
            binding.historyProgress.setVisibility(View.GONE);

            if (!call.isCanceled()) {
                App.showErrors(t);
            }
        }
    };

    private Callback<RequestArray<File>> filesRequest = new Callback<RequestArray<File>>() {
        @Override
        public void onResponse(Call<RequestArray<File>> call, Response<RequestArray<File>> response) {
            binding.filesProgress.setVisibility(View.GONE);

            if (response.code() == 200 && response.body() != null) {
                List<File> files = response.body().getData();

                // An empty list leaves the adapter as dispatchAttachments cleared it and shows the
                // no-data label.
                if (files.size() > 0) {
                    filesAdapter.updateData(files);
                } else {
                    binding.filesNoData.setVisibility(View.VISIBLE);
                }
            } else {
                App.showErrors(gson, response.errorBody());
            }
        }

        @Override
        public void onFailure(Call<RequestArray<File>> call, Throwable t) {
            binding.filesProgress.setVisibility(View.GONE);
            // A failure also shows the no-data label, while a non-200 response leaves the label
            // hidden.
            binding.filesNoData.setVisibility(View.VISIBLE);

            if (!call.isCanceled()) {
                App.showErrors(t);
            }
        }
    };

    private Callback<RequestSingle<Note>> addNoteRequest = new Callback<RequestSingle<Note>>() {
        @Override
        public void onResponse(Call<RequestSingle<Note>> call, Response<RequestSingle<Note>>
                response) {
            progressDialog.dismiss();

            if (response.code() == 200 && response.body() != null) {
                Toast.makeText(App.getContext(), R.string.NoteAdded, Toast.LENGTH_SHORT).show();
                // A created note triggers a full history reload (notes, then reports) instead of a
                // local insert.
                dispatchHistory();
            } else {
                App.showErrors(gson, response.errorBody());
            }
        }

        @Override
        public void onFailure(Call<RequestSingle<Note>> call, Throwable t) {
            progressDialog.dismiss();

            if (!call.isCanceled()) {
                App.showErrors(t);
            }
        }
    };
}
