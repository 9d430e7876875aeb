/*
 * Dialog that starts from the text given to getInstance; on Done it writes the edited text into
 * the TextEntity selected in Beauty_MainFragment.motionView, remeasures that entity and redraws.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget.MotionView;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget.entity.TextEntity;
import com.dordanix.face_beauty.photo_editor_2018.R;

/**
 * Edits the text of the text entity selected in the editor's MotionView.
 */
public class Beauty_TextEditorDialogFragment extends DialogFragment {

    private static final String ARG_TEXT = "editor_text_arg";

    /**
     * The text travels in the arguments, so it survives the dialog being recreated.
     */
    public static Beauty_TextEditorDialogFragment getInstance(String textValue) {
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, textValue);
        Beauty_TextEditorDialogFragment fragment = new Beauty_TextEditorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_editor_dialog, container, false);
        final EditText editText = view.findViewById(R.id.text_editor_edit_text);
        editText.setText(getArguments().getString(ARG_TEXT));
        view.findViewById(R.id.text_editor_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sets an empty string, not null, so the entity still keeps its
                // padded box.
                setTextOnSelectedEntity(editText.getText().toString());
                dismiss();
            }
        });
        return view;
    }

    private void setTextOnSelectedEntity(String text) {
        MotionView motionView = Beauty_MainFragment.motionView;
        // instanceof is false for null, so no selection, or a non-text selection, leaves
        // everything unchanged.
        if (motionView != null && motionView.getSelectedEntity() instanceof TextEntity) {
            TextEntity textEntity = (TextEntity) motionView.getSelectedEntity();
            textEntity.getLayer().setText(text);
            // updateEntity keeps the centre, so a longer text grows to both sides; invalidate is
            // still needed because changing the layer alone does not redraw.
            textEntity.updateEntity();
            motionView.invalidate();
        }
    }
}
