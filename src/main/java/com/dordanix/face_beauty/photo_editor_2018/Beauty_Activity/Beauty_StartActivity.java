/*
 * Turns a camera shot or a gallery pick into a Bitmap and starts the editor on it. Both buttons go
 * through one click handler, which launches the matching system activity. onActivityResult then
 * reads the picture in the way its source delivers it, stores it with the request code in
 * BitmapUtility's static fields, and only after that starts Beauty_MainActivity.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dordanix.face_beauty.photo_editor_2018.R;
import com.dordanix.face_beauty.photo_editor_2018.Utility.BitmapUtility;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher: takes a picture with the camera or picks one from the gallery, and opens the
 * editor on it. The request codes are the bunId values that the editor tells apart.
 */
public class Beauty_StartActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int SELECT_CAMERA = 1;
    private static final int SELECT_PICTURE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.start_camera).setOnClickListener(this);
        findViewById(R.id.start_gallery).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the camera button counts as the gallery button; only the two buttons
        // have this listener.
        if (v.getId() == R.id.start_camera) {
            // Without an output URI the camera returns only a small thumbnail, under the "data"
            // extra read below.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), SELECT_CAMERA);
        } else {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            startActivityForResult(pick, SELECT_PICTURE);
        }
    }

    /**
     * A cancelled or empty result leaves the start screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        // A missing extras bundle leaves bitmap null, so nothing opens.
        if (requestCode == SELECT_CAMERA && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == SELECT_PICTURE && data.getData() != null) {
            // The gallery answers with a content URI; the stream is closed by try-with-resources,
            // and a null from decodeStream for undecodable data also opens nothing.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return;
            }
        }
        if (bitmap != null) {
            BitmapUtility.bitmapcrop = bitmap;
            BitmapUtility.bunId = requestCode;
            startActivity(new Intent(this, Beauty_MainActivity.class));
        }
    }
}
