/*
 * Takes the finished Bitmap from its arguments and shows it; the share button writes it to a new
 * PNG in the app cache and offers it to other apps through a content URI from FileProvider.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.dordanix.face_beauty.photo_editor_2018.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the finished picture, handed over under "BITMAP", and shares it as a PNG file.
 */
public class Beauty_ShareFragment extends Fragment {

    /**
     * Must equal the authority of the FileProvider declared in the manifest, or getUriForFile
     * throws.
     */
    private static final String AUTHORITY = "com.dordanix.face_beauty.photo_editor_2018.fileprovider";

    private Bitmap bitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        // Expects the fragment to be created with arguments holding a Bitmap under this key.
        bitmap = getArguments().getParcelable("BITMAP");
        ((ImageView) view.findViewById(R.id.share_image)).setImageBitmap(bitmap);
        view.findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        return view;
    }

    /**
     * Writes the picture to the cache folder that the FileProvider serves and sends it through a
     * chooser.
     */
    private void share() {
        File folder = new File(getActivity().getCacheDir(), "shared");
        // The time in the name gives each share its own file, so a chooser still reading an
        // earlier one is not overwritten.
        File file = new File(folder, "beauty_" + System.currentTimeMillis() + ".png");
        // mkdirs returns false when the folder already exists; a real failure surfaces when the
        // stream opens and lands in the catch below.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(getActivity(), "The picture could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(getActivity(), AUTHORITY, file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // The grant lets the receiving app read the URI without any storage permission of its own.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, "Share"));
    }
}
