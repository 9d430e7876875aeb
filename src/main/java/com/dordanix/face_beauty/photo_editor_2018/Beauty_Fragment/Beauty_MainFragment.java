/*
 * Runs the main editing screen: a photo area made square at runtime, seven horizontal thumbnail
 * strips, sticker image views stacked over the photo, and text entities drawn by a MotionView.
 * Each toolbar button toggles its own strip through an int flag and hides the other strips. A tap
 * in a strip reaches RecyclerItemClickListener, whose callback maps the adapter position to a
 * drawable and either swaps an overlay background or adds a new sticker view. Text is added to the
 * MotionView, and the color, font and text dialogs act on whichever text entity is selected when
 * they run. Saving hides sticker handles, snapshots the photo area and hands the bitmap to the
 * share fragment, while back leads to the start activity.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Activity.Beauty_StartActivity;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Adapter.FontsAdapter;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Adapter.RecycleviewAdapter;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.utils.FontProvider;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.viewmodel.Font;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.viewmodel.TextLayer;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget.MotionView;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget.entity.MotionEntity;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget.entity.TextEntity;
import com.dordanix.face_beauty.photo_editor_2018.R;
import com.dordanix.face_beauty.photo_editor_2018.Utility.BitmapUtility;
import com.dordanix.face_beauty.photo_editor_2018.Utility.StickerImageView;
import com.dordanix.face_beauty.photo_editor_2018.Utility.StickerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that holds all editor state as fields and listens for clicks on the toolbar buttons
 * itself through onClick. initilize must run after inflation and before any click, because every
 * listener and list used by onClick is created there.
 */
public class Beauty_MainFragment extends Fragment implements View.OnClickListener {

    /**
     * Thumbnail strips, one for each group. All start GONE and get an adapter and layout manager
     * only when their button opens them, so a strip has no adapter until its first opening.
     */
    RecyclerView recyclerViewEffect;
    RecyclerView recyclerviewFilter;
    RecyclerView recyclerviewSticker;
    RecyclerView recyclerviewhairs;
    RecyclerView recyclerviewmustache;
    RecyclerView recyclerviewbeard;
    RecyclerView recyclerviewgoggles;
    /**
     * Toolbar buttons looked up in initilize, each routed through onClick by its view id.
     */
    public ImageView filterDone;
    public ImageView effectDone;
    /**
     * Overlay whose background drawable is swapped by the effect strip. The rotate button mirrors
     * it together with blend_image so the two stay lined up.
     */
    public ImageView effectImage;
    /**
     * Overlay whose background drawable is swapped by the filter strip.
     */
    public ImageView filterImage;
    /**
     * Shows a mutable ARGB_8888 copy of BitmapUtility.bitmapcrop, set at the end of initilize when
     * bunId is 1 or 2.
     */
    public ImageView blend_image;
    public ImageView stickerDone;
    public ImageView rotateDone;
    public ImageView btnhairs;
    public ImageView btnmustache;
    public ImageView btnbeard;
    public ImageView btngoggles;
    public ImageView textDone;

    public ImageView btn_save;
    public ImageView btnmain_back;
    private View root;

    /**
     * Parent of every sticker view added by the sticker, hair, mustache, beard and goggles strips.
     * Each addView appends, so newer stickers are drawn above older ones.
     */
    FrameLayout stickerLayout;

    StringBuilder sb;

    /**
     * Always points at the most recently created sticker. hideControls also reassigns it while
     * looping, so after that loop it holds the last sticker in the list.
     */
    StickerImageView iv_sticker;
    StickerTextView tv_sticker;
    /**
     * Every sticker view ever added, in adding order. hideControls walks this list, so a sticker
     * added without going into it would keep its controls visible in the saved image.
     */
    ArrayList<StickerImageView> iv_sticker_arraylist;

    /**
     * Static, so these are reassigned every time a view is created, and the views of the most
     * recently created fragment replace any earlier ones. onDestroyView clears them.
     */
    public static RelativeLayout relativeLayout;
    public static RelativeLayout relativeLayouttextpanel;

    /**
     * Drawable ids shown as thumbnails. Each list's order must match the position checks in that
     * strip's item click handler, or a tap would apply a different drawable than the one shown.
     */
    ArrayList<Integer> effectImageList;
    ArrayList<Integer> filterImageList;
    ArrayList<Integer> stickerImageList;
    ArrayList<Integer> hairsImageList;
    ArrayList<Integer> mustacheImageList;
    ArrayList<Integer> beardImageList;
    ArrayList<Integer> gogglesImageList;
    View view;
    private AdView mAdView;
    private static final int NONE = 0,DRAGStk = 1,ZOOMStk = 2,NONEStk = 0;

    /**
     * Static, so currentTextEntity and the dialogs reach the view of the most recently created
     * fragment. onDestroyView sets it to null, after which currentTextEntity returns null.
     */
    public static MotionView motionView;
    /**
     * Panel holding the color and font buttons. It is visible only while a text entity is
     * selected.
     */
    protected View textEntityEditPanel;
    ImageButton color;
    ImageButton font;
    /**
     * Supplies the font names for the font dialog and the default name for new text layers. It is
     * built in initilize from the fragment's resources.
     */
    FontProvider fontProvider;
    /**
     * Full-screen ad, created and requested in initilizeadd and shown by its listener as soon as
     * it loads.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Receives selection events from motionView. onEntitySelected reads textEntityEditPanel, so
     * the panel field must be set before the user can select anything; initilize sets both during
     * view creation.
     */
    private final MotionView.MotionViewCallback motionViewCallback = new MotionView.MotionViewCallback() {
        @Override
        public void onEntitySelected(@Nullable MotionEntity entity) {
            // A null entity (selection cleared) fails instanceof, so clearing the selection also
            // hides the panel.
            if (entity instanceof TextEntity) {
                textEntityEditPanel.setVisibility(View.VISIBLE);
            } else {
                textEntityEditPanel.setVisibility(View.GONE);
            }
        }

        @Override
        public void onEntityDoubleTap(@NonNull MotionEntity entity) {
            // The tapped entity argument is not used: editing opens for motionView's selected
            // entity, and only if that is a text entity.
            startTextEntityEditing();
        }
    };

    int modeStk = NONEStk;

    float oldDistStk=1f,dStk = 0f,newRotStk = 0f;
    float[] lastEventStk = null;
    int j = 0;

    String Colorcode;

    /**
     * One open/closed flag per strip, 1 meaning its strip is showing. flag is effects, flag1
     * filters, flag2 stickers, flag3 hairs, flag4 mustache, flag5 beard, flag6 goggles; opening
     * one strip sets the others to 0.
     */
    int flag = 0;
    int flag1 = 0;
    int flag2 = 0;
    int flag3 = 0;
    int flag4 = 0;
    int flag5 = 0;
    int flag6 = 0;


    private Matrix matrixStk = new Matrix();
    private Matrix savedMatrixStk = new Matrix();

    private PointF startStk = new PointF();
    private PointF midStk = new PointF();

    private int SELECT_PICTURE = 2;
    private int SELECT_CAMERA = 1;
    private int currentBackgroundColor = Color.WHITE;

    /**
     * Inflates the layout without attaching it, since the fragment manager attaches the returned
     * view, and wires everything through initilize before returning.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main, container, false);

        // Must come after inflation: every findViewById inside initilize reads from the view field
        // set on the line above.
        initilize();
        return view;
    }

    /**
     * Wires the whole screen in one pass: ads, view lookups, strip state, drawable lists, click
     * listeners, the square sizing and the starting photo. Runs on every view creation, so a
     * fragment whose view is recreated gets fresh lists, listeners and an empty sticker list.
     */
    private void initilize() {

        // A new banner request is sent on each view creation.
        mAdView = view.findViewById(R.id.adView_main_screen);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Starts the interstitial request early so it can load while the rest of the screen is set
        // up.
        initilizeadd();

        // Created fresh here, so stickers from an earlier view of this fragment are not tracked
        // after the view is rebuilt.
        iv_sticker_arraylist = new ArrayList<>();
        // Needs getResources, so the fragment must be attached when this runs, which holds inside
        // onCreateView.
        fontProvider = new FontProvider(getResources());
        textDone = view.findViewById(R.id.text_btn);
        effectDone = view.findViewById(R.id.effect_btn);
        filterImage = view.findViewById(R.id.img_filter);
        effectImage = view.findViewById(R.id.img_effect);
        blend_image = view.findViewById(R.id.img_pixel);
        stickerDone = view.findViewById(R.id.sticker_btn);
        filterDone = view.findViewById(R.id.filter_btn);
        rotateDone = view.findViewById(R.id.rotate_btn);
        btnhairs = view.findViewById(R.id.hairs);
        btnmustache = view.findViewById(R.id.mustache);
        btnbeard = view.findViewById(R.id.beard);
        btngoggles = view.findViewById(R.id.goggles);

        btn_save = view.findViewById(R.id.btn_share);
        btnmain_back = view.findViewById(R.id.main_back);
        stickerLayout = view.findViewById(R.id.sticker_framelayout);
        // Writes the static fields, which replaces whatever a previously created fragment had
        // stored there.
        relativeLayout = view.findViewById(R.id.relative_layout_pixel);
        relativeLayouttextpanel = view.findViewById(R.id.relative_layout_text_panel);

        recyclerViewEffect = view.findViewById(R.id.recycle_view_effect);
        recyclerviewFilter = view.findViewById(R.id.recycle_view_filter);
        recyclerviewSticker = view.findViewById(R.id.recycle_view_sticker);
        recyclerviewhairs = view.findViewById(R.id.recycle_view_hairs);
        recyclerviewmustache = view.findViewById(R.id.recycle_view_mustache);
        recyclerviewbeard = view.findViewById(R.id.recycle_view_beard);
        recyclerviewgoggles = view.findViewById(R.id.recycle_view_goggles);
        motionView = view.findViewById(R.id.main_motion_view);
        // Registered before textEntityEditPanel is looked up. That is enough because the callback
        // only runs on later user selections.
        motionView.setMotionViewCallback(motionViewCallback);
        textEntityEditPanel = view.findViewById(R.id.main_motion_text_entity_edit_panel);
        color = view.findViewById(R.id.text_entity_color_change);
        font = view.findViewById(R.id.text_entity_font_change);


        // The strips start GONE, and every flag is reset to 0 to match, also when the view is
        // inflated again for a kept fragment. Otherwise the first tap would only hide them again.
        flag = flag1 = flag2 = flag3 = flag4 = flag5 = flag6 = 0;
        recyclerviewSticker.setVisibility(View.GONE);
        recyclerViewEffect.setVisibility(View.GONE);
        recyclerviewFilter.setVisibility(View.GONE);
        recyclerviewhairs.setVisibility(View.GONE);
        recyclerviewmustache.setVisibility(View.GONE);
        recyclerviewbeard.setVisibility(View.GONE);
        recyclerviewgoggles.setVisibility(View.GONE);

        // Builds the thumbnail lists before any strip can open. onClick passes them to new
        // adapters and would pass null if this step were skipped.
        createEffectList();
        createStickerList();
        createFilterList();
        createHairsList();
        createMustacheList();
        createBeardList();
        createGogglesList();

        // The color and font buttons sit on the text panel and both act on the currently selected
        // text entity.
        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextEntityColor();
            }
        });
        font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextEntityFont();
            }
        });

        // All toolbar buttons share the fragment's onClick, which tells them apart by view id.
        effectDone.setOnClickListener(this);
        stickerDone.setOnClickListener(this);
        filterDone.setOnClickListener(this);
        rotateDone.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btnmain_back.setOnClickListener(this);


        textDone.setOnClickListener(this);
        btnhairs.setOnClickListener(this);
        btnmustache.setOnClickListener(this);
        btnbeard.setOnClickListener(this);
        btngoggles.setOnClickListener(this);

        // Swaps the effect overlay's background. Positions 1 to 24 map to effect1 to effect24
        // (position 7 sets effect7), and position 0 sets backeffect0.
        recyclerViewEffect.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The checks are separate ifs, not else-ifs, but positions are distinct, so at
                // most one matches. A position outside 0 to 24, such as RecyclerView.NO_POSITION,
                // changes nothing.
                if (position == 0) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect0));
                }
                if (position == 1) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect1));
                }

                if (position == 2) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect2));
                }
                if (position == 3) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect3));
                }
                if (position == 4) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect4));
                }
                if (position == 5) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect5));
                }
                if (position == 6) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect6));
                }
                if (position == 7) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect7));
                }
                if (position == 8) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect8));
                }
                if (position == 9) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect9));
                }
                if (position == 10) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect10));
                }
                if (position == 11) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect11));
                }
                if (position == 12) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect12));
                }
                if (position == 13) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect13));
                }
                if (position == 14) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect14));
                }
                if (position == 15) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect15));
                }
                if (position == 16) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect16));
                }
                if (position == 17) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect17));
                }
                if (position == 18) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect18));
                }
                if (position == 19) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect19));
                }
                if (position == 20) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect20));
                }
                if (position == 21) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect21));
                }
                if (position == 22) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect22));
                }
                if (position == 23) {
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect23));
                }
                if (position == 24) {
                    // Last handled position, matching the 25 entries of effectImageList.
                    effectImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.effect24));
                }

            }
        }));

        // Swaps the filter overlay's background. Positions 0 to 4 map to backeffect0 to
        // backeffect4.
        recyclerviewFilter.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position == 0) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect0));
                }
                if (position == 1) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect1));
                }

                if (position == 2) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect2));
                }
                if (position == 3) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect3));
                }
                if (position == 4) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect4));
                }
                // From here the number shifts by one: position 5 sets backeffect6, and so on up to
                // position 14 setting backeffect15. This follows filterImageList, which also goes
                // from backeffect4 to backeffect6.
                if (position == 5) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect6));
                }
                if (position == 6) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect7));
                }
                if (position == 7) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect8));
                }
                if (position == 8) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect9));
                }
                if (position == 9) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect10));
                }
                if (position == 10) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect11));
                }
                if (position == 11) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect12));
                }
                if (position == 12) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect13));
                }
                if (position == 13) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect14));
                }
                if (position == 14) {
                    filterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.backeffect15));
                }

            }
        }));


        // Each tap adds a new sticker rather than replacing one, so tapping the same thumbnail
        // twice gives two independent sticker views. Position n uses sticker(n+1), for positions 0
        // to 19.
        recyclerviewSticker.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Every branch below follows the same four steps: create the view, set its
                // drawable, record it in the list, then attach it to stickerLayout.
                if (position == 0) {
                    // Built from the hosting activity's context, so this tap handler expects the
                    // fragment to be attached.
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker1);
                    iv_sticker.setImageDrawable(drawable);
                    // Recorded before it is shown, so hideControls can reach it when the save or
                    // another strip button is pressed.
                    iv_sticker_arraylist.add(iv_sticker);
                    // Appended as the last child of stickerLayout, so it is drawn above every
                    // earlier sticker.
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 1) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker2);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 2) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker3);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 3) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker4);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 4) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker5);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 5) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker6);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 6) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker7);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 7) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker8);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 8) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker9);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 9) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker10);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 10) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker11);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 11) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker12);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 12) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker13);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 13) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker14);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 14) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker15);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 15) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker16);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 16) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker17);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 17) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker18);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 18) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker19);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                // Last sticker position. Taps at 20 or above, or at NO_POSITION, add nothing.
                if (position == 19) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.sticker20);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
            }
        }));

        // Hair stickers: position n adds drawable h(n+1) for positions 0 to 24, the same 25 as
        // hairsImageList. The views go into the same stickerLayout and list as ordinary stickers.
        recyclerviewhairs.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position == 0) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h1);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 1) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h2);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 2) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h3);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 3) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h4);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 4) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h5);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 5) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h6);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 6) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h7);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 7) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h8);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 8) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h9);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 9) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h10);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 10) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h11);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 11) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h12);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 12) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h13);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 13) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h14);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 14) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h15);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 15) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h16);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 16) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h17);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 17) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h18);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 18) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h19);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 19) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h20);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 20) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h21);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 21) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h22);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 22) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h23);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 23) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h24);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 24) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.h25);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
            }
        }));

        // Mustache stickers: position n adds m(n+1) for positions 0 to 29, matching the 30 entries
        // of mustacheImageList.
        recyclerviewmustache.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position == 0) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m1);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 1) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m2);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 2) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m3);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 3) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m4);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 4) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m5);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 5) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m6);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 6) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m7);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 7) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m8);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 8) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m9);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 9) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m10);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 10) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m11);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 11) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m12);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 12) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m13);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 13) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m14);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 14) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m15);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 15) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m16);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 16) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m17);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 17) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m18);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 18) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m19);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 19) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m20);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 20) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m21);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 21) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m22);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 22) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m23);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 23) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m24);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 24) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m25);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 25) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m26);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 26) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m27);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 27) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m28);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 28) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m29);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 29) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.m30);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
            }
        }));

        // Beard stickers: position n adds b(n+1) for positions 0 to 26, matching the 27 entries of
        // beardImageList.
        recyclerviewbeard.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position == 0) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b1);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 1) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b2);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 2) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b3);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 3) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b4);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 4) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b5);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 5) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b6);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 6) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b7);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 7) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b8);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 8) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b9);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 9) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b10);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 10) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b11);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 11) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b12);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 12) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b13);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 13) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b14);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 14) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b15);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 15) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b16);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 16) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b17);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 17) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b18);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 18) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b19);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 19) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b20);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 20) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b21);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 21) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b22);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 22) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b23);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 23) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b24);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 24) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b25);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 25) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b26);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 26) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.b27);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }


            }
        }));

        // Goggles stickers: position n adds g(n+1) for positions 0 to 20, matching the 21 entries
        // of gogglesImageList.
        recyclerviewgoggles.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position == 0) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g1);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 1) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g2);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 2) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g3);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 3) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g4);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 4) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g5);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 5) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g6);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 6) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g7);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 7) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g8);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 8) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g9);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 9) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g10);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 10) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g11);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 11) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g12);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 12) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g13);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 13) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g14);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 14) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g15);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 15) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g16);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 16) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g17);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 17) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g18);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 18) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g19);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 19) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g20);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
                if (position == 20) {
                    iv_sticker = new StickerImageView(getActivity());
                    Drawable drawable = getResources().getDrawable(R.drawable.g21);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                }
            }
        }));


        // make the image area square, using its measured width for both sides
        relativeLayout.post(new Runnable() {
            @Override
            public void run() {
                // This code is posted instead of run directly because the view has not been
                // measured yet during onCreateView, and its measured width would read 0. The post
                // runs once it is attached and laid out. For a measured width of 1080 the area
                // becomes 1080 by 1080.
                int width = relativeLayout.getMeasuredWidth();
                int height = relativeLayout.getMeasuredWidth();
                // The new params carry only the width and height, so margins or layout rules from
                // the XML params do not carry over.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                relativeLayout.setLayoutParams(params);
            }
        });



        // bunId picks which copy method fills the photo. Any value other than 1 or 2 leaves
        // blend_image with whatever the layout gave it. A null bitmapcrop makes copy throw a
        // NullPointerException.
        if (BitmapUtility.bunId == 1) {

            blend_image.setImageBitmap(setBlendCam(BitmapUtility.bitmapcrop));
        }
        if (BitmapUtility.bunId == 2) {

            blend_image.setImageBitmap(setBlendGal(BitmapUtility.bitmapcrop));
        }
    }

    /**
     * Creates the interstitial with the ad unit id from string resources and requests it. The
     * listener shows it the moment it loads, so the ad appears while the editor is open without
     * any user action.
     */
    public void initilizeadd() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is set after loadAd. The request completes asynchronously, so the load
        // callback still reaches this listener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    /**
     * Shows the ad only when isLoaded reports true, so a call before loading finishes does
     * nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Opens a color wheel seeded with the selected text's color. It returns at once without a
     * dialog when no text entity is selected.
     */
    private void changeTextEntityColor() {
        final TextEntity textEntity = currentTextEntity();
        if (textEntity == null) {
            return;
        }
        // Read from the entity's font so the wheel opens on the text's current color.
        int color = textEntity.getLayer().getFont().getColor();
        // Circle wheel with density 8. The OK handler receives the picked color; allColors is not
        // used.
        ColorPickerDialogBuilder
                .with(getActivity())
                .setTitle("Choose Color")
                .initialColor(color)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(8)
                .setPositiveButton("Ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // The selection is read again at confirm time, because it can change or be
                        // cleared while the dialog is open. The color goes to whichever text
                        // entity is selected when OK is pressed.
                        final TextEntity textEntity = currentTextEntity();
                        if (textEntity != null) {
                            textEntity.getLayer().getFont().setColor(selectedColor);
                            // updateEntity rebuilds the entity from its changed layer, and
                            // invalidate redraws the motion view so the new color shows at once.
                            textEntity.updateEntity();
                            motionView.invalidate();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel leaves the text unchanged.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }

    /**
     * Lists the provider's font names in a dialog. The chosen row's index picks the name from the
     * same list given to the adapter, so the rows and the names stay in step.
     */
    private void changeTextEntityFont() {
        final List<String> fonts = fontProvider.getFontNames();
        FontsAdapter fontsAdapter = new FontsAdapter(getActivity(), fonts, fontProvider);
        new AlertDialog.Builder(getActivity())
                .setTitle("Select Font")
                .setAdapter(fontsAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final TextEntity textEntity = currentTextEntity();
                        if (textEntity != null) {
                            // which is the tapped row's position, an index into fonts. The entity
                            // stores the font name and applies the typeface through updateEntity.
                            textEntity.getLayer().getFont().setTypeface(fonts.get(which));
                            textEntity.updateEntity();
                            motionView.invalidate();
                        }
                    }
                })
                .show();
    }

    /**
     * Handles the hardware back key on every resume through a key listener on the fragment's root
     * view.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The view can be null if it was never created, and the focus and key calls below would
        // then throw.
        if (getView() == null) {
            return;
        }

        // A view gets key events only while it has focus. Making it focusable in touch mode and
        // requesting focus lets the listener see the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on the key's release only, so one back press is not handled twice by its
                // down and up events.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        // finish only marks the activity to close and does not stop this method,
                        // so getActivity still returns it for the Intent and startActivity below.
                        getActivity().finish();
                        Intent intent = new Intent(getActivity(), Beauty_StartActivity.class);
                        startActivity(intent);

                        return true;
                    }
                    return false;
                }
                // Returning false for other keys and for key-down events lets the system handle
                // them as usual.
                return false;
            }
        });
    }

    /**
     * The static view fields are cleared with the view, so they keep no destroyed view, nor
     * through it the activity, in memory.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        relativeLayout = null;
        relativeLayouttextpanel = null;
        // With motionView null, currentTextEntity returns null, so a dialog confirmed after this
        // point changes nothing.
        motionView = null;
    }

    /**
     * Returns a new mutable ARGB_8888 copy, so blend_image never shows the shared source bitmap
     * itself.
     */
    private Bitmap setBlendCam(Bitmap bitmap) {

        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Same copy as setBlendCam; used when bunId is 2.
     */
    private Bitmap setBlendGal(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Index order here is the strip's display order and must match the position checks in the hair
     * tap handler: index 0 is h1 and index 24 is h25.
     */
    private void createHairsList() {
        hairsImageList = new ArrayList<>();
        hairsImageList.add(R.drawable.h1);
        hairsImageList.add(R.drawable.h2);
        hairsImageList.add(R.drawable.h3);
        hairsImageList.add(R.drawable.h4);
        hairsImageList.add(R.drawable.h5);
        hairsImageList.add(R.drawable.h6);
        hairsImageList.add(R.drawable.h7);
        hairsImageList.add(R.drawable.h8);
        hairsImageList.add(R.drawable.h9);
        hairsImageList.add(R.drawable.h10);
        hairsImageList.add(R.drawable.h11);
        hairsImageList.add(R.drawable.h12);
        hairsImageList.add(R.drawable.h13);
        hairsImageList.add(R.drawable.h14);
        hairsImageList.add(R.drawable.h15);
        hairsImageList.add(R.drawable.h16);
        hairsImageList.add(R.drawable.h17);
        hairsImageList.add(R.drawable.h18);
        hairsImageList.add(R.drawable.h19);
        hairsImageList.add(R.drawable.h20);
        hairsImageList.add(R.drawable.h21);
        hairsImageList.add(R.drawable.h22);
        hairsImageList.add(R.drawable.h23);
        hairsImageList.add(R.drawable.h24);
        hairsImageList.add(R.drawable.h25);
    }

    /**
     * 30 entries, m1 to m30, in the order the mustache tap handler expects.
     */
    private void createMustacheList() {
        mustacheImageList = new ArrayList<>();
        mustacheImageList.add(R.drawable.m1);
        mustacheImageList.add(R.drawable.m2);
        mustacheImageList.add(R.drawable.m3);
        mustacheImageList.add(R.drawable.m4);
        mustacheImageList.add(R.drawable.m5);
        mustacheImageList.add(R.drawable.m6);
        mustacheImageList.add(R.drawable.m7);
        mustacheImageList.add(R.drawable.m8);
        mustacheImageList.add(R.drawable.m9);
        mustacheImageList.add(R.drawable.m10);
        mustacheImageList.add(R.drawable.m11);
        mustacheImageList.add(R.drawable.m12);
        mustacheImageList.add(R.drawable.m13);
        mustacheImageList.add(R.drawable.m14);
        mustacheImageList.add(R.drawable.m15);
        mustacheImageList.add(R.drawable.m16);
        mustacheImageList.add(R.drawable.m17);
        mustacheImageList.add(R.drawable.m18);
        mustacheImageList.add(R.drawable.m19);
        mustacheImageList.add(R.drawable.m20);
        mustacheImageList.add(R.drawable.m21);
        mustacheImageList.add(R.drawable.m22);
        mustacheImageList.add(R.drawable.m23);
        mustacheImageList.add(R.drawable.m24);
        mustacheImageList.add(R.drawable.m25);
        mustacheImageList.add(R.drawable.m26);
        mustacheImageList.add(R.drawable.m27);
        mustacheImageList.add(R.drawable.m28);
        mustacheImageList.add(R.drawable.m29);
        mustacheImageList.add(R.drawable.m30);
    }

    /**
     * 27 entries, b1 to b27, in the order the beard tap handler expects.
     */
    private void createBeardList() {
        beardImageList = new ArrayList<>();
        beardImageList.add(R.drawable.b1);
        beardImageList.add(R.drawable.b2);
        beardImageList.add(R.drawable.b3);
        beardImageList.add(R.drawable.b4);
        beardImageList.add(R.drawable.b5);
        beardImageList.add(R.drawable.b6);
        beardImageList.add(R.drawable.b7);
        beardImageList.add(R.drawable.b8);
        beardImageList.add(R.drawable.b9);
        beardImageList.add(R.drawable.b10);
        beardImageList.add(R.drawable.b11);
        beardImageList.add(R.drawable.b12);
        beardImageList.add(R.drawable.b13);
        beardImageList.add(R.drawable.b14);
        beardImageList.add(R.drawable.b15);
        beardImageList.add(R.drawable.b16);
        beardImageList.add(R.drawable.b17);
        beardImageList.add(R.drawable.b18);
        beardImageList.add(R.drawable.b19);
        beardImageList.add(R.drawable.b20);
        beardImageList.add(R.drawable.b21);
        beardImageList.add(R.drawable.b22);
        beardImageList.add(R.drawable.b23);
        beardImageList.add(R.drawable.b24);
        beardImageList.add(R.drawable.b25);
        beardImageList.add(R.drawable.b26);
        beardImageList.add(R.drawable.b27);
    }

    /**
     * 21 entries, g1 to g21, in the order the goggles tap handler expects.
     */
    private void createGogglesList() {
        gogglesImageList = new ArrayList<>();
        gogglesImageList.add(R.drawable.g1);
        gogglesImageList.add(R.drawable.g2);
        gogglesImageList.add(R.drawable.g3);
        gogglesImageList.add(R.drawable.g4);
        gogglesImageList.add(R.drawable.g5);
        gogglesImageList.add(R.drawable.g6);
        gogglesImageList.add(R.drawable.g7);
        gogglesImageList.add(R.drawable.g8);
        gogglesImageList.add(R.drawable.g9);
        gogglesImageList.add(R.drawable.g10);
        gogglesImageList.add(R.drawable.g11);
        gogglesImageList.add(R.drawable.g12);
        gogglesImageList.add(R.drawable.g13);
        gogglesImageList.add(R.drawable.g14);
        gogglesImageList.add(R.drawable.g15);
        gogglesImageList.add(R.drawable.g16);
        gogglesImageList.add(R.drawable.g17);
        gogglesImageList.add(R.drawable.g18);
        gogglesImageList.add(R.drawable.g19);
        gogglesImageList.add(R.drawable.g20);
        gogglesImageList.add(R.drawable.g21);
    }

    /**
     * 25 thumbnails. Index 0 shows normal, while tapping position 0 applies backeffect0; indexes 1
     * to 24 show the same effect drawable that the tap applies.
     */
    private void createEffectList() {
        effectImageList = new ArrayList<>();
        effectImageList.add(R.drawable.normal);
        effectImageList.add(R.drawable.effect1);
        effectImageList.add(R.drawable.effect2);
        effectImageList.add(R.drawable.effect3);
        effectImageList.add(R.drawable.effect4);
        effectImageList.add(R.drawable.effect5);
        effectImageList.add(R.drawable.effect6);
        effectImageList.add(R.drawable.effect7);
        effectImageList.add(R.drawable.effect8);
        effectImageList.add(R.drawable.effect9);
        effectImageList.add(R.drawable.effect10);
        effectImageList.add(R.drawable.effect11);
        effectImageList.add(R.drawable.effect12);
        effectImageList.add(R.drawable.effect13);
        effectImageList.add(R.drawable.effect14);
        effectImageList.add(R.drawable.effect15);
        effectImageList.add(R.drawable.effect16);
        effectImageList.add(R.drawable.effect17);
        effectImageList.add(R.drawable.effect18);
        effectImageList.add(R.drawable.effect19);
        effectImageList.add(R.drawable.effect20);
        effectImageList.add(R.drawable.effect21);
        effectImageList.add(R.drawable.effect22);
        effectImageList.add(R.drawable.effect23);
        effectImageList.add(R.drawable.effect24);
    }

    /**
     * 20 entries, sticker1 to sticker20, matching the sticker tap handler's positions 0 to 19.
     */
    private void createStickerList() {
        stickerImageList = new ArrayList<>();
        stickerImageList.add(R.drawable.sticker1);
        stickerImageList.add(R.drawable.sticker2);
        stickerImageList.add(R.drawable.sticker3);
        stickerImageList.add(R.drawable.sticker4);
        stickerImageList.add(R.drawable.sticker5);
        stickerImageList.add(R.drawable.sticker6);
        stickerImageList.add(R.drawable.sticker7);
        stickerImageList.add(R.drawable.sticker8);
        stickerImageList.add(R.drawable.sticker9);
        stickerImageList.add(R.drawable.sticker10);
        stickerImageList.add(R.drawable.sticker11);
        stickerImageList.add(R.drawable.sticker12);
        stickerImageList.add(R.drawable.sticker13);
        stickerImageList.add(R.drawable.sticker14);
        stickerImageList.add(R.drawable.sticker15);
        stickerImageList.add(R.drawable.sticker16);
        stickerImageList.add(R.drawable.sticker17);
        stickerImageList.add(R.drawable.sticker18);
        stickerImageList.add(R.drawable.sticker19);
        stickerImageList.add(R.drawable.sticker20);
    }

    /**
     * 15 thumbnails; backeffect5 is not in the list, so after index 4 each index n holds
     * backeffect(n+1).
     */
    private void createFilterList() {
        filterImageList = new ArrayList<>();
        filterImageList.add(R.drawable.normal);
        filterImageList.add(R.drawable.backeffect1);
        filterImageList.add(R.drawable.backeffect2);
        filterImageList.add(R.drawable.backeffect3);
        filterImageList.add(R.drawable.backeffect4);
        filterImageList.add(R.drawable.backeffect6);
        filterImageList.add(R.drawable.backeffect7);
        filterImageList.add(R.drawable.backeffect8);
        filterImageList.add(R.drawable.backeffect9);
        filterImageList.add(R.drawable.backeffect10);
        filterImageList.add(R.drawable.backeffect11);
        filterImageList.add(R.drawable.backeffect12);
        filterImageList.add(R.drawable.backeffect13);
        filterImageList.add(R.drawable.backeffect14);
        filterImageList.add(R.drawable.backeffect15);

    }

    private void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private void changeBackgroundColor(int color) {
        currentBackgroundColor = color;
        root.setBackgroundColor(color);
    }


    /**
     * Hides the controls of every sticker in adding order so that only the sticker images remain.
     * An empty list does nothing.
     */
    public void hideControls() {
        int len = iv_sticker_arraylist.size();
        if (!iv_sticker_arraylist.isEmpty()) {
            // Runs from 0 to len - 1, which is every index. For 3 stickers it visits 0, 1 and 2.
            for (int i = 0; i <= len - 1; i++) {
                // Reuses the iv_sticker field as the loop variable, so afterwards it points at the
                // last sticker in the list.
                iv_sticker = iv_sticker_arraylist.get(i);
                iv_sticker.setControlItemsHidden(true);
                iv_sticker.setControlsVisibility(false);
            }
        }

    }


    /**
     * Dispatches toolbar clicks by view id. The strip buttons toggle their strip, while text,
     * rotate, save and back act at once.
     */
    @Override
    public void onClick(View v) {

        // An id not listed here falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.sticker_btn:

                // Opening: set this strip's flag, clear the others, hide sticker handles, show
                // only the sticker strip and hide the text panel. For example, with hairs open
                // (flag3 = 1), a sticker tap sets flag2 = 1 and flag3 = 0 and hides the hair
                // strip.
                if (flag2 == 0) {
                    flag2 = 1;
                    flag1 = 0;
                    flag = 0;
                    flag3 = 0;
                    flag4 = 0;
                    flag5 = 0;
                    flag6 = 0;

                    // Hides the handles so they don't cover the strip or the photo while a new
                    // group is being browsed.
                    hideControls();

                    recyclerviewSticker.setVisibility(View.VISIBLE);
                    recyclerviewFilter.setVisibility(View.GONE);
                    recyclerViewEffect.setVisibility(View.GONE);
                    recyclerviewhairs.setVisibility(View.GONE);
                    recyclerviewmustache.setVisibility(View.GONE);
                    recyclerviewbeard.setVisibility(View.GONE);
                    recyclerviewgoggles.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE: the text panel keeps its space in the layout, so
                    // opening a strip does not shift other views.
                    relativeLayouttextpanel.setVisibility(View.INVISIBLE);
                    // A new adapter on every opening, built on the same stickerImageList, so the
                    // strip starts again at its first thumbnail.
                    RecycleviewAdapter adapter = new RecycleviewAdapter(getActivity(), stickerImageList);
                    recyclerviewSticker.setAdapter(adapter);
                    // Horizontal, not reversed, so position 0 is the leftmost thumbnail.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerviewSticker.setLayoutManager(layoutManager);

                } else if (flag2 == 1) {
                    // Second tap while open: clear the flag and hide only this strip. The next tap
                    // reopens it through the branch above.
                    flag2 = 0;
                    flag = 0;
                    flag2 = 0;
                    flag3 = 0;
                    flag4 = 0;
                    flag5 = 0;
                    flag6 = 0;

                    recyclerviewSticker.setVisibility(View.GONE);
                }

                break;


            case R.id.hairs:

                // Hair strip toggle, following the same steps as the sticker case but with flag3
                // and hairsImageList.
                if (flag3 == 0) {
                    flag3 = 1;
                    flag1 = 0;
                    flag = 0;
                    flag2 = 0;
                    flag4 = 0;
                    flag5 = 0;
                    flag6 = 0;
                    hideControls();

                    recyclerviewSticker.setVisibility(View.GONE);
                    recyclerviewFilter.setVisibility(View.GONE);
                    recyclerViewEffect.setVisibility(View.GONE);
                    recyclerviewhairs.setVisibility(View.VISIBLE);
                    recyclerviewmustache.setVisibility(View.GONE);
                    recyclerviewbeard.setVisibility(View.GONE);
                    recyclerviewgoggles.setVisibility(View.GONE);
                    relativeLayouttextpanel.setVisibility(View.INVISIBLE);
                    RecycleviewAdapter adapter = new RecycleviewAdapter(getActivity(), hairsImageList);
                    recyclerviewhairs.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerviewhairs.setLayoutManager(layoutManager);

                } else if (flag3 == 1) {
                    flag3 = 0;
                    flag = 0;
                    flag2 = 0;
                    flag1 = 0;
                    flag4 = 0;
                    flag5 = 0;
                    flag6 = 0;

                    recyclerviewhairs.setVisibility(View.GONE);
                }

                break;

            case R.id.mustache:
                // Mustache strip toggle using flag4 and mustacheImageList.
                if (flag4 == 0) {
                    flag4 = 1;
                    flag1 = 0;
                    flag = 0;
                    flag2 = 0;
                    flag3 = 0;
                    flag5 = 0;
                    flag6 = 0;
                    hideControls();

                    recyclerviewSticker.setVisibility(View.GONE);
                    recyclerviewFilter.setVisibility(View.GONE);
                    recyclerViewEffect.setVisibility(View.GONE);
                    recyclerviewhairs.setVisibility(View.GONE);
                    recyclerviewmustache.setVisibility(View.VISIBLE);
                    recyclerviewbeard.setVisibility(View.GONE);
                    recyclerviewgoggles.setVisibility(View.GONE);
                    relativeLayouttextpanel.setVisibility(View.INVISIBLE);
                    RecycleviewAdapter adapter = new RecycleviewAdapter(getActivity(), mustacheImageList);
                    recyclerviewmustache.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerviewmustache.setLayoutManager(layoutManager);

                } else if (flag4 == 1) {
                    flag4 = 0;
                    flag = 0;
                    flag2 = 0;
                    flag1 = 0;
                    flag3 = 0;
                    flag5 = 0;
                    flag6 = 0;

                    recyclerviewmustache.setVisibility(View.GONE);
                }
                break;

            case R.id.beard:
                // Beard strip toggle using flag5 and beardImageList.
                if (flag5 == 0) {
                    flag5 = 1;
                    flag1 = 0;
                    flag = 0;
                    flag2 = 0;
                    flag3 = 0;
                    flag4 = 0;
                    flag6 = 0;
                    hideControls();

                    recyclerviewSticker.setVisibility(View.GONE);
                    recyclerviewFilter.setVisibility(View.GONE);
                    recyclerViewEffect.setVisibility(View.GONE);
                    recyclerviewhairs.setVisibility(View.GONE);
                    recyclerviewmustache.setVisibility(View.GONE);
                    recyclerviewbeard.setVisibility(View.VISIBLE);
                    recyclerviewgoggles.setVisibility(View.GONE);
                    relativeLayouttextpanel.setVisibility(View.INVISIBLE);
                    RecycleviewAdapter adapter = new RecycleviewAdapter(getActivity(), beardImageList);
                    recyclerviewbeard.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerviewbeard.setLayoutManager(layoutManager);

                } else if (flag5 == 1) {
                    flag5 = 0;
                    flag = 0;
                    flag2 = 0;
                    flag1 = 0;
                    flag3 = 0;
                    flag4 = 0;
                    flag6 = 0;

                    recyclerviewbeard.setVisibility(View.GONE);
                }
                break;

            case R.id.goggles:
                // Goggles strip toggle using flag6 and gogglesImageList.
                if (flag6 == 0) {
                    flag6 = 1;
                    flag1 = 0;
                    flag = 0;
                    flag2 = 0;
                    flag3 = 0;
                    flag4 = 0;
                    flag5 = 0;
                    hideControls();

                    recyclerviewSticker.setVisibility(View.GONE);
                    recyclerviewFilter.setVisibility(View.GONE);
                    recyclerViewEffect.setVisibility(View.GONE);
                    recyclerviewhairs.setVisibility(View.GONE);
                    recyclerviewmustache.setVisibility(View.GONE);
                    recyclerviewbeard.setVisibility(View.GONE);
                    recyclerviewgoggles.setVisibility(View.VISIBLE);
                    relativeLayouttextpanel.setVisibility(View.INVISIBLE);
                    RecycleviewAdapter adapter = new RecycleviewAdapter(getActivity(), gogglesImageList);
                    recyclerviewgoggles.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerviewgoggles.setLayoutManager(layoutManager);

                } else if (flag6 == 1) {
                    flag6 = 0;
                    flag = 0;
                    flag2 = 0;
                    flag1 = 0;
                    flag3 = 0;
                    flag4 = 0;
                    flag5 = 0;

                    recyclerviewgoggles.setVisibility(View.GONE);
                }
                break;

            case R.id.effect_btn:
                // Effect strip toggle using flag and effectImageList. Its thumbnails change
                // effectImage's background instead of adding stickers.
                if (flag == 0) {
                    flag = 1;
                    flag1 = 0;
                    flag2 = 0;
                    flag3 = 0;
                    flag4 = 0;
                    flag5 = 0;
                    flag6 = 0;

                    hideControls();

                    recyclerviewSticker.setVisibility(View.GONE);
                    recyclerviewFilter.setVisibility(View.GONE);
                    recyclerviewhairs.setVisibility(View.GONE);
                    recyclerviewmustache.setVisibility(View.GONE);
                    recyclerviewbeard.setVisibility(View.GONE);
                    recyclerviewgoggles.setVisibility(View.GONE);

                    recyclerViewEffect.setVisibility(View.VISIBLE);
                    relativeLayouttextpanel.setVisibility(View.INVISIBLE);
                    RecycleviewAdapter adapter = new RecycleviewAdapter(getActivity(), effectImageList);
                    recyclerViewEffect.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerViewEffect.setLayoutManager(layoutManager);
                } else if (flag == 1) {
                    flag = 0;
                    flag1 = 0;
                    flag2 = 0;
                    flag3 = 0;
                    flag4 = 0;
                    flag5 = 0;
                    flag6 = 0;

                    recyclerViewEffect.setVisibility(View.GONE);
                }
                break;

            case R.id.filter_btn:
                // Filter strip toggle using flag1 and filterImageList. Its thumbnails change
                // filterImage's background.
                if (flag1 == 0) {
                    flag1 = 1;
                    flag2 = 0;
                    flag = 0;
                    flag3 = 0;
                    flag4 = 0;
                    flag5 = 0;
                    flag6 = 0;

                    hideControls();

                    recyclerviewFilter.setVisibility(View.VISIBLE);
                    recyclerViewEffect.setVisibility(View.GONE);
                    recyclerviewSticker.setVisibility(View.GONE);
                    recyclerviewhairs.setVisibility(View.GONE);
                    recyclerviewmustache.setVisibility(View.GONE);
                    recyclerviewbeard.setVisibility(View.GONE);
                    recyclerviewgoggles.setVisibility(View.GONE);
                    relativeLayouttextpanel.setVisibility(View.INVISIBLE);
                    RecycleviewAdapter adapter = new RecycleviewAdapter(getActivity(), filterImageList);
                    recyclerviewFilter.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerviewFilter.setLayoutManager(layoutManager);

                } else if (flag1 == 1) {
                    flag1 = 0;
                    flag = 0;
                    flag2 = 0;
                    flag3 = 0;
                    flag4 = 0;
                    flag5 = 0;
                    flag6 = 0;

                    recyclerviewFilter.setVisibility(View.GONE);
                }


                break;

            case R.id.text_btn:


                // Shows the color and font panel before the new text entity exists; the selection
                // callback then decides its visibility from what gets selected.
                relativeLayouttextpanel.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "Double Click to Enter Text", Toast.LENGTH_SHORT).show();
                // Each tap adds another text entity, so three taps give three separate texts.
                addTextSticker();


                break;

            case R.id.rotate_btn:


                relativeLayouttextpanel.setVisibility(View.INVISIBLE);
                // Adding 180 to the Y rotation mirrors the view horizontally. Two taps take it
                // from 0 to 180 to 360, which looks the same as the start. effectImage and
                // blend_image turn together so the overlay stays matched to the photo.
                effectImage.setRotationY(effectImage.getRotationY() + 180);
                blend_image.setRotationY(blend_image.getRotationY() + 180);
                flag1 = 0;
                flag2 = 0;
                flag = 0;

                break;


            case R.id.btn_share:
                try {
                    // Handles are hidden before the snapshot so they do not appear in the saved
                    // bitmap.
                    hideControls();
                } catch (NullPointerException e) {

                }
                // The snapshot is taken only while the photo area is visible; otherwise the tap
                // does nothing.
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    relativeLayout.invalidate();
                    // invalidate and buildDrawingCache render the area's current look, including
                    // stickers, overlays and mirroring, into the view's drawing cache.
                    relativeLayout.buildDrawingCache();
                    // Scales the cache to the measured size. Since the cache is the view's own
                    // size, this mostly makes a separate bitmap of the same dimensions.
                    Bitmap saveBitmap = Bitmap.createScaledBitmap(relativeLayout.getDrawingCache(), relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), true);


                    Bundle bundle = new Bundle();
                    // The share fragment reads this bitmap under the key "BITMAP"; both sides must
                    // use the same key.
                    bundle.putParcelable("BITMAP", saveBitmap);
                    Beauty_ShareFragment shareFragment = new Beauty_ShareFragment();

                    FragmentTransaction transaction = getActivity()
                            .getSupportFragmentManager().beginTransaction();
                    shareFragment.setArguments(bundle);
                    // Replaces the content of R.id.frame and goes on the back stack, so back
                    // returns to this editor. The editor's view is then destroyed, and
                    // onDestroyView clears the static views.
                    transaction.replace(R.id.frame, shareFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                break;

            case R.id.main_back:

                // Back button: closes this activity and opens the start activity, like the
                // hardware back key in onResume.
                Intent intent = new Intent(getActivity(), Beauty_StartActivity.class);
                getActivity().finish();
                startActivity(intent);

                break;
        }
    }

    /**
     * Adds a new text entity sized to motionView, moves it upward and opens the text editor
     * dialog. This needs motionView laid out, since its width and height size the entity.
     */
    protected void addTextSticker() {
        TextLayer textLayer = createTextLayer();
        // The entity gets the view's current pixel size. At 0 by 0, for example before layout, it
        // has no real canvas to place itself in.
        TextEntity textEntity = new TextEntity(textLayer, motionView.getWidth(), motionView.getHeight(), fontProvider);
        // addEntityAndPosition places the entity in the motion view; the moves below start from
        // where it was put.
        motionView.addEntityAndPosition(textEntity);

        // move text sticker up
        PointF center = textEntity.absoluteCenter();
        // Halves the center's y, moving it halfway toward the top edge. A center at y = 600
        // becomes y = 300, while x stays as it was.
        center.y = center.y * 0.5F;
        textEntity.moveCenterTo(center);

        // redraw
        motionView.invalidate();

        // Opens the editor only if the selected entity is a text entity at this point; otherwise
        // nothing opens.
        startTextEntityEditing();
    }

    /**
     * New text starts black, with size 0.075F and the provider's default font name. The layer's
     * text is not set here, so it starts with whatever TextLayer gives by default.
     */
    private TextLayer createTextLayer() {
        TextLayer textLayer = new TextLayer();
        Font font = new Font();

        font.setColor(Color.BLACK);
        font.setSize(0.075F);
        font.setTypeface(fontProvider.getDefaultFontName());

        textLayer.setFont(font);

        return textLayer;
    }

    /**
     * Passes the selected text entity's current text to the editor dialog as its starting value.
     * With no text entity selected, no dialog opens.
     */
    private void startTextEntityEditing() {
        TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            TextLayer textLayer = textEntity.getLayer();
            String startText = textLayer.getText();
            // Uses the activity's framework fragment manager rather than the support manager used
            // for the share fragment. The dialog class name is the tag.
            Beauty_TextEditorDialogFragment.getInstance(startText).show(getActivity().getFragmentManager(), Beauty_TextEditorDialogFragment.class.getName());
        }
    }

    /**
     * Returns the motion view's selection only when it is a text entity. It returns null when
     * motionView is null, nothing is selected or the selection is some other entity.
     */
    @Nullable
    private TextEntity currentTextEntity() {
        if (motionView != null && motionView.getSelectedEntity() instanceof TextEntity) {
            return (TextEntity) motionView.getSelectedEntity();
        } else {
            return null;
        }
    }

    /**
     * Turns single taps on strip items into position callbacks without taking over the touch
     * stream, so the strips still scroll normally.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        private OnItemClickListener mListener;

        public interface OnItemClickListener {
            public void onItemClick(View view, int position);
        }

        GestureDetector mGestureDetector;

        /**
         * The detector's onSingleTapUp returns true only for a completed tap, so
         * onInterceptTouchEvent sees true for a tap and false for a drag or fling.
         */
        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        /**
         * Every touch event passes through here. The callback fires only when a child lies under
         * the touch point, a listener is set and the detector reports a single tap.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // Finds the child under the touch point. Touches between items return null and are
            // ignored.
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            // The detector runs last because of short-circuit evaluation, so events over empty
            // space or with no listener never reach it.
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                // getChildAdapterPosition can return RecyclerView.NO_POSITION, -1, for example
                // while the adapter is changing. The handlers treat -1 as an unmatched position
                // and do nothing.
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // Always false, so the gesture is never taken from the RecyclerView and scrolling
            // keeps working.
            return false;
        }

        /**
         * Never called for these strips, because onInterceptTouchEvent never returns true.
         */
        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        }

        /**
         * Nothing to release: the listener keeps no state between gestures beyond its detector.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }


}
