/*
 * Edits a sticky note's title and body and mirrors them into the home-screen NotesWidget, with one
 * saved text style and one of eight background colors. onCreate binds the views, reads the sizes,
 * color index and style flags from preferences, and restores the saved text. It then gives each
 * button a NotesClickListener or FormatClickListener built from this activity and an action code,
 * and calls updateWidget. updateWidget writes both texts back to TextPrefs, builds the widget's
 * RemoteViews, and refreshes this screen's color check marks and editor style. It runs at the end
 * of onCreate, from saveButton when the widget flag is set, and on every onPause.
 */
package com.cydelor.minitools.StickyNotes;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;

import com.google.android.gms.ads.AdView;
import com.cydelor.minitools.R;

import androidx.appcompat.app.AppCompatActivity;
import appearance.ThemeApplier;

import config.IntPrefs;

import androidx.core.content.res.ResourcesCompat;

import support.AdBannerLoader;
import helpers.ThemeStore;

import listeners.FormatClickListener;
import listeners.NotesClickListener;

import prefs.TextPrefs;

import storage.NoteStorage;

/**
 * Fields are public and every listener built here receives this activity, so listener code can
 * read and change the views, sizes and flags held here.
 */
public class NotesActivity extends AppCompatActivity {

    // global AppCompat flag, set once when the class is loaded
    static {
        VectorEnabledTintResources.a = true;
    }

    public AdBannerLoader adManager = new AdBannerLoader(25, null);
    public LinearLayout formatViewsLayout;
    public LinearLayout formatButtonLayout;

    public ImageView formatToggleIcon;

    public boolean formatBarOpen = false;

    public int selectionStart;
    public int selectionEnd;

    public NoteStorage noteStore = new NoteStorage(25);
    /**
     * Used here only to read the four style flags and the widget-on-home-screen flag, while
     * widgetHelper, of the same type, applies the theme.
     */
    public ThemeApplier boolPrefs = new ThemeApplier();
    public IntPrefs intPrefs = new IntPrefs(27);
    public TextPrefs textPrefs = new TextPrefs(25, null);
    public ThemeApplier widgetHelper = new ThemeApplier();

    public EditText titleEditText;
    public EditText notesEditText;

    public ImageView selectedBoldIcon, selectedItalicIcon, selectedUnderlineIcon, selectedStrikethroughIcon;
    public View backgroundView;
    public FrameLayout increaseButton;
    public FrameLayout decreaseButton;
    public FrameLayout boldButton;
    public FrameLayout underlineButton;
    public FrameLayout italicButton;
    public FrameLayout strikethroughButton;
    public FrameLayout colorButton1;
    public FrameLayout colorButton2;
    public FrameLayout colorButton3;
    public FrameLayout colorButton4;
    public FrameLayout colorButton5;
    public FrameLayout colorButton6;
    public FrameLayout colorButton7;
    public FrameLayout colorButton8;
    public ImageView checkIcon1;
    public ImageView checkIcon2;
    public ImageView checkIcon3;
    public ImageView checkIcon4;
    public ImageView checkIcon5;
    public ImageView checkIcon6;
    public ImageView checkIcon7;
    public ImageView checkIcon8;
    public Toolbar toolbar;
    public RelativeLayout selectedFormatLayout;
    public LinearLayout selectedTextLayout;
    /**
     * Pixel sizes read back after the sp sizes are set; updateWidget hands them to the widget with
     * COMPLEX_UNIT_PX, so the widget follows the editor's scaled size.
     */
    public float notesTextPx;
    public float titleTextPx;
    /**
     * Defaults are 14 sp for notes, 22 sp for the title and color index 1; updateWidget acts only
     * on indices 1 to 8.
     */
    public int notesTextSize, titleTextSize, backgroundColorIndex;
    /**
     * At most one of these takes effect per updateWidget call, checked in the order bold,
     * underline, italic, strikethrough.
     */
    public boolean boldEnabled, underlineEnabled, italicEnabled, strikethroughEnabled;

    public AdView adView;
    public TextView scrollingText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so any theme it sets is in place when the
        // layout inflates.
        widgetHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes_activity);

        //for toolbar
        toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(getString(R.string.sticky_notes));
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here and the up arrow shows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adView = (AdView) findViewById(R.id.bannerAdView);
        scrollingText = (TextView) findViewById(R.id.scrolling_text);
        LinearLayout main_layout = (LinearLayout) findViewById(R.id.ll_main);
        adManager.setup(this, main_layout, adView, scrollingText);

        setupTheme();

        titleEditText = findViewById(R.id.title_et);
        notesEditText = findViewById(R.id.notes_et);

        // Its background is the drawable that applyBackgroundColor recolors, so it must stay a
        // GradientDrawable.
        backgroundView = findViewById(R.id.et_view_bg_color);

        increaseButton = findViewById(R.id.btn_inc);
        decreaseButton = findViewById(R.id.btn_dec);
        boldButton = findViewById(R.id.btn_bold);
        underlineButton = findViewById(R.id.btn_underline);
        italicButton = findViewById(R.id.btn_italic);
        strikethroughButton = findViewById(R.id.btn_strikethrough);

        colorButton1 = findViewById(R.id.btn_view_color1);
        colorButton2 = findViewById(R.id.btn_view_color2);
        colorButton3 = findViewById(R.id.btn_view_color3);
        colorButton4 = findViewById(R.id.btn_view_color4);
        colorButton5 = findViewById(R.id.btn_view_color5);
        colorButton6 = findViewById(R.id.btn_view_color6);
        colorButton7 = findViewById(R.id.btn_view_color7);
        colorButton8 = findViewById(R.id.btn_view_color8);

        checkIcon1 = findViewById(R.id.check_color1);
        checkIcon2 = findViewById(R.id.check_color2);
        checkIcon3 = findViewById(R.id.check_color3);
        checkIcon4 = findViewById(R.id.check_color4);
        checkIcon5 = findViewById(R.id.check_color5);
        checkIcon6 = findViewById(R.id.check_color6);
        checkIcon7 = findViewById(R.id.check_color7);
        checkIcon8 = findViewById(R.id.check_color8);

        formatViewsLayout = findViewById(R.id.ll_format_views);
        formatButtonLayout = findViewById(R.id.ll_format_button);
        formatToggleIcon = findViewById(R.id.show_selected_format);


        selectedTextLayout = findViewById(R.id.ll_selected_text);
        selectedBoldIcon = findViewById(R.id.selected_text_bold);
        selectedItalicIcon = findViewById(R.id.selected_text_italic);
        selectedUnderlineIcon = findViewById(R.id.selected_text_underline);
        selectedStrikethroughIcon = findViewById(R.id.selected_text_strikethrough);
        selectedFormatLayout = findViewById(R.id.rl_selected_text_format);


        // ThemeStore.isEnabled picks the starting state of the format bar: expanded (format views
        // shown, toggle button hidden) or collapsed (the reverse); INVISIBLE keeps the hidden
        // one's space in the layout.
        if (ThemeStore.isEnabled(this)){
            formatViewsLayout.setVisibility(View.VISIBLE);
            formatButtonLayout.setVisibility(View.INVISIBLE);
        }else{
            formatViewsLayout.setVisibility(View.INVISIBLE);
            formatButtonLayout.setVisibility(View.VISIBLE);
        }
        // The int picks the listener's action; across this method each value from 0 to 14 goes to
        // exactly one NotesClickListener, here 6 for the collapsed format button.
        formatButtonLayout.setOnClickListener(new NotesClickListener(this, 6));

        // Each setting is read by a title string and a key string, passed title first; the int
        // settings also pass the default listed with them.
        String keyNotesTextSize = getString(R.string.notes_text_size_key);
        String titleNotesTextSize = getString(R.string.notes_text_size);
        int defaultNotesTextSize = 14;

        String keyTitleTextSize = getString(R.string.title_text_size_key);
        String titleTitleTextSize = getString(R.string.title_text_size);
        int defaultTitleTextSize = 22;

        String keyBackgroundColor = getString(R.string.notes_background_color_key);
        String titleBackgroundColor = getString(R.string.notes_background_color);
        int defaultBackgroundColor = 1;

        String keyNotesTextBold = getString(R.string.notes_text_bold_key);
        String titleNotesTextBold = getString(R.string.notes_text_bold);

        String keyNotesTextUnderline = getString(R.string.notes_text_underline_key);
        String titleNotesTextUnderline = getString(R.string.notes_text_underline);

        String keyNotesTextItalic = getString(R.string.notes_text_italic_key);
        String titleNotesTextItalic = getString(R.string.notes_text_italic);

        String keyNotesTextStrikethrough = getString(R.string.notes_text_strikethrough_key);
        String titleNotesTextStrikethrough = getString(R.string.notes_text_strikethrough);

        notesTextSize = intPrefs.getInt(this, titleNotesTextSize, keyNotesTextSize, defaultNotesTextSize);
        titleTextSize = intPrefs.getInt(this, titleTitleTextSize, keyTitleTextSize, defaultTitleTextSize);
        backgroundColorIndex = intPrefs.getInt(this, titleBackgroundColor, keyBackgroundColor, defaultBackgroundColor);
        // These boolean reads pass no default, so ThemeApplier decides the value when nothing is
        // stored yet.
        boldEnabled = boolPrefs.getBoolean(this, titleNotesTextBold, keyNotesTextBold);
        underlineEnabled = boolPrefs.getBoolean(this, titleNotesTextUnderline, keyNotesTextUnderline);
        italicEnabled = boolPrefs.getBoolean(this, titleNotesTextItalic, keyNotesTextItalic);
        strikethroughEnabled = boolPrefs.getBoolean(this, titleNotesTextStrikethrough, keyNotesTextStrikethrough);
        // These are the only span bounds updateWidget uses. setSpan throws if they fall outside
        // the notes text, so updateWidget bounds them by its current length.
        selectionStart = notesEditText.getSelectionStart();
        selectionEnd = notesEditText.getSelectionEnd();

        // Codes 7 and 8 go to the size buttons, and 9 to 12 to bold, underline, italic and
        // strikethrough in that order.
        increaseButton.setOnClickListener(new NotesClickListener(this, 7));
        decreaseButton.setOnClickListener(new NotesClickListener(this, 8));

        boldButton.setOnClickListener(new NotesClickListener(this, 9));
        underlineButton.setOnClickListener(new NotesClickListener(this, 10));
        italicButton.setOnClickListener(new NotesClickListener(this, 11));
        strikethroughButton.setOnClickListener(new NotesClickListener(this, 12));

        titleEditText.setText(noteStore.loadNote(this));

        // These two strings must stay equal to the ones updateWidget passes to putText and
        // NotesWidget passes to getText, or the title is written and read under different entries;
        // the same holds for the notes pair below.
        String keyTitle = "titleText";
        String titleTitle = "titleTextKey";
        String title = textPrefs.getText(this, keyTitle, titleTitle);
        titleEditText.setText(title);
        // setTextSize(int) takes sp while getTextSize returns pixels, e.g. 22 sp on a screen with
        // 2 px per sp reads back as 44 px.
        titleEditText.setTextSize(titleTextSize);
        titleTextPx = titleEditText.getTextSize();


        notesEditText.setText(noteStore.loadNote(this));

        String keyNotes = "notesText";
        String titleNotes = "notesTextKey";
        String notes = textPrefs.getText(this, keyNotes, titleNotes);
        notesEditText.setText(notes);
        notesEditText.setTextSize(notesTextSize);
        // The notes size is cast to int before it is stored, dropping any fraction: 14 sp at 1.3
        // px per sp gives 18.2 px, stored as 18.
        notesTextPx = (int) notesEditText.getTextSize();


        // The eight swatches get codes 13, 14, then 0 to 5, in swatch order.
        colorButton1.setOnClickListener(new NotesClickListener(this, 13));
        colorButton2.setOnClickListener(new NotesClickListener(this, 14));
        colorButton3.setOnClickListener(new NotesClickListener(this, 0));
        colorButton4.setOnClickListener(new NotesClickListener(this, 1));
        colorButton5.setOnClickListener(new NotesClickListener(this, 2));
        colorButton6.setOnClickListener(new NotesClickListener(this, 3));
        colorButton7.setOnClickListener(new NotesClickListener(this, 4));
        colorButton8.setOnClickListener(new NotesClickListener(this, 5));
        // Called only after both texts and pixel sizes are set, since it reads them; it also
        // writes the restored text straight back to TextPrefs and marks the check icon for the
        // saved color index.
        updateWidget();
        // Both selected-text panels start hidden, with the toggle showing chevron_left;
        // FormatClickListener code 0 handles that toggle and 1 to 4 the bold, italic, underline
        // and strikethrough icons.
        selectedFormatLayout.setVisibility(View.GONE);
        selectedTextLayout.setVisibility(View.GONE);
        formatToggleIcon.setBackgroundResource(R.drawable.chevron_left);
        formatToggleIcon.setOnClickListener(new FormatClickListener(this, 0));

        selectedBoldIcon.setOnClickListener(new FormatClickListener(this, 1));
        selectedItalicIcon.setOnClickListener(new FormatClickListener(this, 2));
        selectedUnderlineIcon.setOnClickListener(new FormatClickListener(this, 3));
        selectedStrikethroughIcon.setOnClickListener(new FormatClickListener(this, 4));
    }

    /**
     * Empty notes give a short toast and nothing is saved; the title is not checked. Otherwise
     * both texts go to saveNote, title first, and the widget is refreshed, but only while the
     * widget-on-home-screen flag is true; when it is false a long toast shows and nothing is saved
     * or refreshed.
     */
    public void saveButton(View v) {
        String widgetNotification = getString(R.string.notes_widget_updated_successfully);
        String errorMessage = getString(R.string.error_sticky_notes_widget_not_found);
        String emptyTextFieldMessage = getString(R.string.empty_text_field);
        if (!notesEditText.getText().toString().isEmpty()) {
            String key = getString(R.string.is_widget_on_home_screen_key);
            String title = getString(R.string.is_widget_on_home_screen);
            if (boolPrefs.getBoolean(this, title, key)) {
                noteStore.saveNote(titleEditText.getText().toString(), this);
                noteStore.saveNote(notesEditText.getText().toString(), this);
                updateWidget();
                Toast.makeText(this, widgetNotification, Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, emptyTextFieldMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like each selectColorN method, shows exactly one of the eight check icons, hides the other
     * seven and paints the editor background with the matching note color.
     */
    public final void selectColor7() {
        checkIcon1.setVisibility(View.INVISIBLE);
        checkIcon2.setVisibility(View.INVISIBLE);
        checkIcon3.setVisibility(View.INVISIBLE);
        checkIcon4.setVisibility(View.INVISIBLE);
        checkIcon5.setVisibility(View.INVISIBLE);
        checkIcon6.setVisibility(View.INVISIBLE);
        checkIcon7.setVisibility(View.VISIBLE);
        checkIcon8.setVisibility(View.INVISIBLE);
        applyBackgroundColor(getResources().getColor(R.color.note_color7));
    }

    public final void selectColor8() {
        checkIcon1.setVisibility(View.INVISIBLE);
        checkIcon2.setVisibility(View.INVISIBLE);
        checkIcon3.setVisibility(View.INVISIBLE);
        checkIcon4.setVisibility(View.INVISIBLE);
        checkIcon5.setVisibility(View.INVISIBLE);
        checkIcon6.setVisibility(View.INVISIBLE);
        checkIcon7.setVisibility(View.INVISIBLE);
        checkIcon8.setVisibility(View.VISIBLE);
        applyBackgroundColor(getResources().getColor(R.color.note_color8));
    }

    /**
     * Despite the parameter name, it receives a resolved color value from Resources.getColor, not
     * a resource id. The view's background must be a GradientDrawable or the cast throws
     * ClassCastException; setColor replaces its fill.
     */
    public final void applyBackgroundColor(int colorResId) {
        GradientDrawable drawable = (GradientDrawable) backgroundView.getBackground();
        drawable.setColor(colorResId);
    }

    /**
     * Builds a fresh RemoteViews for notes_widget on each call and pushes it through the
     * provider's ComponentName. In this activity it also saves both texts, may add a style to the
     * editor and moves the color check mark to backgroundColorIndex.
     */
    public final void updateWidget() {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notes_widget);
        ComponentName componentName = new ComponentName(this, NotesWidget.class);

        // Update widget with notes text
        String notesText = notesEditText.getText().toString();
        // This plain text is replaced below by a spanned copy whenever a style branch runs.
        views.setTextViewText(R.id.text_widget_notes, notesText);
        // The widget's notes text is drawn 4 px larger than the editor's, e.g. 28 px in the editor
        // gives 32 px; the title keeps the editor size unchanged.
        views.setTextViewTextSize(R.id.text_widget_notes, TypedValue.COMPLEX_UNIT_PX, notesTextPx + 4);

        // Save the notes text
        textPrefs.putText(this, notesText, "notesText", "notesTextKey");


        // Update widget with title text
        String titleText = titleEditText.getText().toString();
        views.setTextViewText(R.id.text_widget_title, titleText);
        views.setTextViewTextSize(R.id.text_widget_title, TypedValue.COMPLEX_UNIT_PX, titleTextPx);

        // Save the title text
        textPrefs.putText(this, titleText, "titleText", "titleTextKey");


        // Get the selected start and end positions
        int start = Math.min(selectionStart, notesText.length());
        // Example: with a 7-character note and saved bounds 3 and 12, the styled range is 3 to 7;
        // if both bounds exceed the length, the range is empty at the end of the text.
        int end = Math.min(selectionEnd, notesText.length());

        // Apply the saved text style to the selected span
        if (!boldEnabled) {
            // Bold wins over all others; without bold, the first true flag of underline, italic
            // and strikethrough is the one applied, so at most one span reaches the widget. With
            // no flag set, the plain text set above stays.
            if (underlineEnabled) {

                UnderlineSpan underlineSpan = new UnderlineSpan();

                // Each branch spans a plain String copy of the notes, so spans already in the
                // editor are not carried to the widget.
                SpannableStringBuilder spannable = new SpannableStringBuilder(notesEditText.getText().toString());
                spannable.setSpan(underlineSpan, start, end, 0);

                // Apply the modified text with spans to the RemoteViews
                views.setTextViewText(R.id.text_widget_notes, spannable);
                // The editor gets the style on all of its text through a paint flag, OR'd into the
                // existing flags, while the widget gets it only on the clamped range.
                notesEditText.setPaintFlags(notesEditText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else if (italicEnabled) {
                SpannableStringBuilder spannable = new SpannableStringBuilder(notesEditText.getText().toString());
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, 0);
                views.setTextViewText(R.id.text_widget_notes, spannable);
                // Italic and bold change the editor's whole typeface, to the ubuntu_italic or
                // ubuntu_bold font resource, rather than adding a span.
                notesEditText.setTypeface(ResourcesCompat.getFont(this, R.font.ubuntu_italic));
            } else if (strikethroughEnabled) {
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

                SpannableStringBuilder spannable = new SpannableStringBuilder(notesEditText.getText().toString());
                spannable.setSpan(strikethroughSpan, start, end, 0);

                // Apply the modified text with spans to the RemoteViews
                views.setTextViewText(R.id.text_widget_notes, spannable);
                notesEditText.setPaintFlags(notesEditText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            SpannableStringBuilder spannable = new SpannableStringBuilder(notesEditText.getText().toString());
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
            // Apply the modified text with spans to the RemoteViews
            views.setTextViewText(R.id.text_widget_notes, spannable);
            notesEditText.setTypeface(ResourcesCompat.getFont(this, R.font.ubuntu_bold));
        }

        // Indices 1 to 4 use black text and 5 to 8 white; each branch also sets the widget
        // background from the matching note_color resource and calls selectColorN for this screen.
        // Any other index leaves the widget with its layout's colors and the check icons
        // unchanged.
        if (backgroundColorIndex == 1) {
            views.setInt(R.id.text_widget_title, "setTextColor", Color.BLACK);
            views.setInt(R.id.text_widget_notes, "setTextColor", Color.BLACK);
            // setBackgroundResource is given the color resource id itself, which the widget host
            // resolves when it applies the views.
            views.setInt(R.id.widgetLayout, "setBackgroundResource", R.color.note_color1);
            selectColor1();
        } else if (backgroundColorIndex == 2) {
            views.setInt(R.id.text_widget_title, "setTextColor", Color.BLACK);
            views.setInt(R.id.text_widget_notes, "setTextColor", Color.BLACK);
            views.setInt(R.id.widgetLayout, "setBackgroundResource", R.color.note_color2);
            selectColor2();
        } else if (backgroundColorIndex == 3) {
            views.setInt(R.id.text_widget_title, "setTextColor", Color.BLACK);
            views.setInt(R.id.text_widget_notes, "setTextColor", Color.BLACK);
            views.setInt(R.id.widgetLayout, "setBackgroundResource", R.color.note_color3);
            selectColor3();
        } else if (backgroundColorIndex == 4) {
            views.setInt(R.id.text_widget_title, "setTextColor", Color.BLACK);
            views.setInt(R.id.text_widget_notes, "setTextColor", Color.BLACK);
            views.setInt(R.id.widgetLayout, "setBackgroundResource", R.color.note_color4);
            selectColor4();
        } else if (backgroundColorIndex == 5) {
            views.setInt(R.id.text_widget_title, "setTextColor", Color.WHITE);
            views.setInt(R.id.text_widget_notes, "setTextColor", Color.WHITE);
            views.setInt(R.id.widgetLayout, "setBackgroundResource", R.color.note_color5);
            selectColor5();
        } else if (backgroundColorIndex == 6) {
            views.setInt(R.id.text_widget_title, "setTextColor", Color.WHITE);
            views.setInt(R.id.text_widget_notes, "setTextColor", Color.WHITE);
            views.setInt(R.id.widgetLayout, "setBackgroundResource", R.color.note_color6);
            selectColor6();
        } else if (backgroundColorIndex == 7) {
            views.setInt(R.id.text_widget_title, "setTextColor", Color.WHITE);
            views.setInt(R.id.text_widget_notes, "setTextColor", Color.WHITE);
            views.setInt(R.id.widgetLayout, "setBackgroundResource", R.color.note_color7);
            selectColor7();
        } else if (backgroundColorIndex == 8) {
            views.setInt(R.id.text_widget_title, "setTextColor", Color.WHITE);
            views.setInt(R.id.text_widget_notes, "setTextColor", Color.WHITE);
            views.setInt(R.id.widgetLayout, "setBackgroundResource", R.color.note_color8);
            selectColor8();
        }
        // Updating by ComponentName replaces the views of every instance of this provider with
        // this one set.
        widgetManager.updateAppWidget(componentName, views);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Runs on every pause, so leaving the screen saves both texts to TextPrefs and refreshes
        // the widget even without the save button and whatever the widget flag holds.
        updateWidget();
    }

    public final void selectColor1() {
        checkIcon1.setVisibility(View.VISIBLE);
        checkIcon2.setVisibility(View.INVISIBLE);
        checkIcon3.setVisibility(View.INVISIBLE);
        checkIcon4.setVisibility(View.INVISIBLE);
        checkIcon5.setVisibility(View.INVISIBLE);
        checkIcon6.setVisibility(View.INVISIBLE);
        checkIcon7.setVisibility(View.INVISIBLE);
        checkIcon8.setVisibility(View.INVISIBLE);
        applyBackgroundColor(getResources().getColor(R.color.note_color1));
    }

    public final void selectColor2() {
        checkIcon1.setVisibility(View.INVISIBLE);
        checkIcon2.setVisibility(View.VISIBLE);
        checkIcon3.setVisibility(View.INVISIBLE);
        checkIcon4.setVisibility(View.INVISIBLE);
        checkIcon5.setVisibility(View.INVISIBLE);
        checkIcon6.setVisibility(View.INVISIBLE);
        checkIcon7.setVisibility(View.INVISIBLE);
        checkIcon8.setVisibility(View.INVISIBLE);
        applyBackgroundColor(getResources().getColor(R.color.note_color2));
    }

    public final void selectColor3() {
        checkIcon1.setVisibility(View.INVISIBLE);
        checkIcon2.setVisibility(View.INVISIBLE);
        checkIcon3.setVisibility(View.VISIBLE);
        checkIcon4.setVisibility(View.INVISIBLE);
        checkIcon5.setVisibility(View.INVISIBLE);
        checkIcon6.setVisibility(View.INVISIBLE);
        checkIcon7.setVisibility(View.INVISIBLE);
        checkIcon8.setVisibility(View.INVISIBLE);
        applyBackgroundColor(getResources().getColor(R.color.note_color3));
    }

    public final void selectColor4() {
        checkIcon1.setVisibility(View.INVISIBLE);
        checkIcon2.setVisibility(View.INVISIBLE);
        checkIcon3.setVisibility(View.INVISIBLE);
        checkIcon4.setVisibility(View.VISIBLE);
        checkIcon5.setVisibility(View.INVISIBLE);
        checkIcon6.setVisibility(View.INVISIBLE);
        checkIcon7.setVisibility(View.INVISIBLE);
        checkIcon8.setVisibility(View.INVISIBLE);
        applyBackgroundColor(getResources().getColor(R.color.note_color4));
    }

    public final void selectColor5() {
        checkIcon1.setVisibility(View.INVISIBLE);
        checkIcon2.setVisibility(View.INVISIBLE);
        checkIcon3.setVisibility(View.INVISIBLE);
        checkIcon4.setVisibility(View.INVISIBLE);
        checkIcon5.setVisibility(View.VISIBLE);
        checkIcon6.setVisibility(View.INVISIBLE);
        checkIcon7.setVisibility(View.INVISIBLE);
        checkIcon8.setVisibility(View.INVISIBLE);
        applyBackgroundColor(getResources().getColor(R.color.note_color5));
    }

    public final void selectColor6() {
        checkIcon1.setVisibility(View.INVISIBLE);
        checkIcon2.setVisibility(View.INVISIBLE);
        checkIcon3.setVisibility(View.INVISIBLE);
        checkIcon4.setVisibility(View.INVISIBLE);
        checkIcon5.setVisibility(View.INVISIBLE);
        checkIcon6.setVisibility(View.VISIBLE);
        checkIcon7.setVisibility(View.INVISIBLE);
        checkIcon8.setVisibility(View.INVISIBLE);
        applyBackgroundColor(getResources().getColor(R.color.note_color6));
    }

    /**
     * Delegates display settings to AppHelpers; onCreate calls it after the ad setup and before
     * the note views are looked up.
     */
    public final void setupTheme() {
        app.data.AppHelpers.applyDisplaySettings(this);
    }
}
