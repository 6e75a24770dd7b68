/*
 * Builds one of four text-style pages, chosen by pager position, and wires its controls to a
 * preview text field found in the host activity. Page 1 lists fonts, page 2 sets text and
 * background colour and opacity, page 3 picks shadow presets and a shadow colour, and page 0 is
 * empty. The chosen style is kept in static fields, so listeners on different pages read and write
 * one shared set of values. Each page's views and shadow presets belong to its own instance.
 */
package app.ralterex.sticker.style;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import app.util.ShadowSettingsUtils;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("WrongConstant")
public class TextStyleFragment extends Fragment
{
    /**
     * The shadow offsets and radius are read by the shadow colour listener and overwritten from
     * shadowSettings by the slider and tick label code.
     */
    public static int shadowDx = 2;
    public static int shadowDy = 2;
    /**
     * Static so that code beyond this instance can reach the toggle; onDestroyView sets it back to
     * null.
     */
    public static ToggleButton backgroundToggle;
    public static int textColor;
    public static int bgColor;
    public static boolean bgEnabled;
    /**
     * Stays 1 until a background colour is picked; BackgroundToggleListener treats any value other
     * than 0 as meaning bgColor is a drawable resource id.
     */
    public static int bgColorMode = 1;

    /**
     * Set to 0 when a gallery colour is picked for the text.
     */
    public static int textColorMode = 1;
    public static Typeface typeface;
    public static FontAdapter fontAdapter;

    public FontProvider fontProvider;
    public DiscreteSlider shadowSlider;
    public EditText previewText;
    public List<String> fontNames;
    public RecyclerView fontRecycler;
    public RelativeLayout tickLabelLayout;
    /**
     * Starts as the empty page layout and stays so for any position outside 1 to 3.
     */
    public int layoutRes = app.res2.LayoutIds.ralterex_fragment_empty;
    public int mode;
    /**
     * The opacities are percentages from 0 to 100 and are scaled to alpha 0 to 255 wherever they
     * are applied.
     */
    public static int bgOpacity = 100;
    public static int shadowColor = Color.BLACK;
    public static int shadowRadius = 2;
    public static int textOpacity = 100;
    /**
     * Index of the current shadow preset. It starts at index 4 of the ten presets, which is (8, 6,
     * 0), and SliderChangeListener updates it.
     */
    public int selectedTick = 4;
    public LinearLayoutManager layoutManager;
    public ArrayList<ShadowSettings> shadowSettings;
    
    public TextStyleFragment()
    {
    	// The presets are added only on page 3, in onViewCreated.
    	shadowSettings = new ArrayList<>();
    }

    /**
     * Turns off focus, touch focus, clicks and input for the field, then hides the keyboard and
     * drops focus.
     */
    public static void disableEditing(InputMethodManager inputmethodmanager, EditText edittext)
    {
        edittext.setFocusable(false);
        edittext.setEnabled(false);
        edittext.setFocusableInTouchMode(false);
        edittext.setClickable(false);
        inputmethodmanager.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        edittext.clearFocus();
    }

    public static void enableEditing(InputMethodManager inputmethodmanager, EditText edittext)
    {
        edittext.setFocusable(true);
        edittext.setEnabled(true);
        edittext.setFocusableInTouchMode(true);
        edittext.setClickable(true);
        inputmethodmanager.toggleSoftInputFromWindow(edittext.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        edittext.requestFocus();
    }

    @Override
    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Kept in mode so that onViewCreated and onDestroyView handle the same page.
        mode = FragmentPagerItem.getPosition(getArguments());
        switch(mode)
        {
        case 0:
            layoutRes = app.res2.LayoutIds.ralterex_fragment_empty;
            break;

        case 1:
            layoutRes = app.res2.LayoutIds.ralterex_fragment_text1;
            break;

        case 2:
            layoutRes = app.res2.LayoutIds.ralterex_fragment_text2;
            break;

        case 3:
            layoutRes = app.res2.LayoutIds.ralterex_fragment_text3;
            break;
        }
        return layoutInflater.inflate(layoutRes, viewgroup, false);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Looked up in the activity rather than in this page's view, so every page styles one
        // shared EditText; previewText stays null if the view is missing or is not an EditText.
        View found = getActivity().findViewById(app.res2.ViewIds.addTxtEditText);
        if(found instanceof EditText)
            previewText = (EditText)found;
        if(mode == 1)
        {
            // Page 1 sets a default typeface before any font is tapped.
            typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Akadora.ttf");
            fontRecycler = view.findViewById(app.res2.ViewIds.recyclerViewFont);
            layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
            fontRecycler.setLayoutManager(layoutManager);
            fontProvider = new FontProvider(getActivity().getResources());
            fontNames = fontProvider.names;
            fontAdapter = new FontAdapter(getActivity(),fontNames,fontProvider);
            fontRecycler.setAdapter(fontAdapter);
            // Taps on the list go to FontSelectHandler, which stores the typeface statically and
            // applies it to the preview.
            fontRecycler.addOnItemTouchListener(new FontScrollListener(getActivity(),new FontSelectHandler(this)));
        }
        if(mode == 2)
        {
            backgroundToggle = view.findViewById(app.res2.ViewIds.toggleButton);
            // The page starts with the background off, and BackgroundToggleListener repaints only
            // when the toggle changes.
            backgroundToggle.setToggleOff(true);
            backgroundToggle.setOnToggleChanged(new BackgroundToggleListener(this));
            TextView textOpacityLabel = view.findViewById(app.res2.ViewIds.txtOpacity);
            found = view.findViewById(app.res2.ViewIds.textOpacitySeekbar);
            ((SeekBar)found).setOnSeekBarChangeListener(new TextOpacityListener(this,textOpacityLabel));
            TextView bgOpacityLabel = view.findViewById(app.res2.ViewIds.bgOpacity);
            found = view.findViewById(app.res2.ViewIds.textOpacityBGSeekbar);
            ((SeekBar)found).setOnSeekBarChangeListener(new BgOpacityListener(this,bgOpacityLabel));
            // Each gallery has its own adapter over the same StickerStore colour list, so the
            // listeners use a gallery position as an index into that list.
            ColorAdapter textColorList = new ColorAdapter(getActivity(),StickerStore.getColors(), 1);
    		Gallery colorGallery = view.findViewById(app.res2.ViewIds.recyclerViewTxtColor);
    		colorGallery.setAdapter(textColorList);
    		colorGallery.setSelection(0);
    		colorGallery.setSpacing(1);
    		colorGallery.setOnItemSelectedListener(new TextColorSelectListener(this,textColorList));
            
            ColorAdapter bgColorList = new ColorAdapter(getActivity(),StickerStore.getColors(), 1);
    		Gallery bgColorGallery = view.findViewById(app.res2.ViewIds.recyclerViewTxtBGColor);
    		bgColorGallery.setAdapter(bgColorList);
    		bgColorGallery.setSelection(2);
    		bgColorGallery.setSpacing(1);
    		bgColorGallery.setOnItemSelectedListener(new BgColorSelectListener(this,bgColorList));
        }
        if(mode == 3)
        {
        	shadowSlider = view.findViewById(app.res2.ViewIds.discreteSlider);
        	tickLabelLayout = view.findViewById(app.res2.ViewIds.tickMarkLabelsRelativeLayout);
        	// Ten presets, each (radius, dx, dy), in slider tick order. The count must match the
        	// ten tick labels, and selectedTick indexes into this list.
        	ShadowSettingsUtils.addSetting(0, -20, -20, shadowSettings);
        	ShadowSettingsUtils.addSetting(8, 0, 0, shadowSettings);
        	ShadowSettingsUtils.addSetting(8, 0, -6, shadowSettings);
        	ShadowSettingsUtils.addSetting(8, 6, -6, shadowSettings);
        	ShadowSettingsUtils.addSetting(8, 6, 0, shadowSettings);
        	ShadowSettingsUtils.addSetting(8, 6, 6, shadowSettings);
        	ShadowSettingsUtils.addSetting(8, 0, 6, shadowSettings);
        	ShadowSettingsUtils.addSetting(8, -6, 6, shadowSettings);
        	ShadowSettingsUtils.addSetting(8, -6, 0, shadowSettings);
        	ShadowSettingsUtils.addSetting(8, -6, -6, shadowSettings);
        	// The slider listener reads shadowSettings by position, so the presets are added
        	// before it is attached.
        	shadowSlider.setOnDiscreteSliderChangeListener(new SliderChangeListener(this));
        	// Labels are placed only after the layout is measured, because their positions depend
        	// on its width.
        	tickLabelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TickLabelLayoutListener(this));
        	
        	ColorAdapter shadowColorList = new ColorAdapter(getActivity(),StickerStore.getColors(), 1);
    		Gallery shadowGallery = view.findViewById(app.res2.ViewIds.recyclerViewTxtShadow);
    		shadowGallery.setAdapter(shadowColorList);
    		shadowGallery.setSelection(1);
    		shadowGallery.setSpacing(1);
    		shadowGallery.setOnItemSelectedListener(new ShadowColorSelectListener(this,shadowColorList));
        }
        
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The static toggle is this page's view, so it is let go with the view and set again in
        // onViewCreated.
        if(mode == 2)
            backgroundToggle = null;
    }
}
