/*
 * Shows a full-screen, zoomable image loaded from a file in the public Downloads directory, named
 * by the file extra, and rotates the view to match the file's EXIF orientation tag.
 */
package br.com.telrador.portal.ViewControllers;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.ActivityViewImageBinding;

import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ViewImageActivity
        extends AppCompatActivity {
    private ActivityViewImageBinding binding;
    private boolean commit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_image);
        App.getInjector().inject(this);

        setSupportActionBar(binding.toolbar);

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                getIntent().getStringExtra("file").toString());
        binding.ImageView.setImage(ImageSource.uri(Uri.fromFile(file)));

        //Tries to correct image orientation
        try {
            // Reading EXIF can fail, for example on a missing or unreadable file; the exception is
            // logged and the image keeps the view's default orientation.
            ExifInterface ei = new ExifInterface(file.getAbsolutePath());
            int orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            // Only the three plain rotations are applied; mirrored, transposed or undefined tags
            // all map to 0, so ROTATE_270 sets 270 while FLIP_HORIZONTAL sets 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    binding.ImageView.setOrientation(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    binding.ImageView.setOrientation(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    binding.ImageView.setOrientation(270);
                    break;
                default:
                    binding.ImageView.setOrientation(0);
                    break;
            }
        } catch (Exception e) {
            App.logException(e);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
