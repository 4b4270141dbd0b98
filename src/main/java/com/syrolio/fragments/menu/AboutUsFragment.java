/*
 * Builds the static About Us screen; there is no view model, so bindViewModel does nothing.
 * onCreateView inflates the layout, sets a shared touch listener on the root and applies a font
 * resource to each text view. Headings and link rows get font_title, and body text gets
 * font_text_regular. The five link rows (home site, FAQs, contact, Twitter, Facebook) each get a
 * click listener that is handed this fragment. Last, the injected MenuItemStyler styles the
 * hosting activity for the About menu item.
 */
package com.syrolio.fragments.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.loader.BaseFragment;
import app.ui.profile.listeners.ContactUsClickListener;
import app.ui.profile.listeners.FacebookClickListener;
import app.ui.profile.listeners.FaqClickListener;
import app.ui.profile.listeners.HomeSiteClickListener;
import app.ui.profile.listeners.PerformClickTouchListener;
import app.ui.profile.listeners.TwitterClickListener;
import app.ui.main.util.MenuItemStyler;
import app.booking2.FontLoader;

import javax.inject.Inject;

public class AboutUsFragment extends BaseFragment {

    public static final int DEFAULT_PAGE_INDEX = 0;

    @Inject
    public MenuItemStyler navigationHelper;

    /**
     * Holds the inflated layout. It is assigned in onCreateView and never cleared here.
     */
    public View rootView;

    @Override
    public void bindViewModel() {
        // No viewModel for the About Us page...
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        // INSTANCE is a single static listener, so every AboutUsFragment root shares the same
        // object.
        rootView.setOnTouchListener(PerformClickTouchListener.INSTANCE);

        // This id is taken from the com.stripe.android R class rather than the app's own.
        // findViewById returns null if no view in the inflated layout has that id.
        TextView titleTextView = (TextView) rootView.findViewById(com.stripe.android.R.id.title);
        FontLoader.applyFontToTextView(titleTextView, R.string.font_title);

        // The subtitle and body text views below use the regular text font, while each section
        // heading uses the title font.
        TextView subtitleTextView = (TextView) rootView.findViewById(R.id.subtitle_text_view);
        FontLoader.applyFontToTextView(subtitleTextView, R.string.font_text_regular);

        TextView subtitle2TextView = (TextView) rootView.findViewById(R.id.subtitle2_text_view);
        FontLoader.applyFontToTextView(subtitle2TextView, R.string.font_text_regular);

        TextView aboutUsSectionTextView = (TextView) rootView.findViewById(R.id.about_us_section_text_view);
        FontLoader.applyFontToTextView(aboutUsSectionTextView, R.string.font_title);

        TextView ourVisionSectionTextView = (TextView) rootView.findViewById(R.id.our_vision_section_text_view);
        FontLoader.applyFontToTextView(ourVisionSectionTextView, R.string.font_title);

        TextView ourVisionTextView = (TextView) rootView.findViewById(R.id.our_vision_text_view);
        FontLoader.applyFontToTextView(ourVisionTextView, R.string.font_text_regular);

        TextView ourDoctorsSectionTextView = (TextView) rootView.findViewById(R.id.our_doctors_section_text_view);
        FontLoader.applyFontToTextView(ourDoctorsSectionTextView, R.string.font_title);

        TextView ourDoctorsTextView = (TextView) rootView.findViewById(R.id.our_doctors_text_view);
        FontLoader.applyFontToTextView(ourDoctorsTextView, R.string.font_text_regular);

        // These ids are looked up exactly as they are spelled in the layout resources.
        TextView securtySectionTextView = (TextView) rootView.findViewById(R.id.sequrity_section_text_view);
        FontLoader.applyFontToTextView(securtySectionTextView, R.string.font_title);

        TextView securityTextView = (TextView) rootView.findViewById(R.id.sequrity_text_view);
        FontLoader.applyFontToTextView(securityTextView, R.string.font_text_regular);

        TextView contactUsSectionTextView = (TextView) rootView.findViewById(R.id.contact_us_section_text_view);
        FontLoader.applyFontToTextView(contactUsSectionTextView, R.string.font_title);

        TextView contactUsEmailTextView = (TextView) rootView.findViewById(R.id.contact_us_email_text_view);
        FontLoader.applyFontToTextView(contactUsEmailTextView, R.string.font_text_regular);

        TextView contactUsTelTextView = (TextView) rootView.findViewById(R.id.contact_us_tel_text_view);
        FontLoader.applyFontToTextView(contactUsTelTextView, R.string.font_text_regular);

        TextView visitSectionTextView = (TextView) rootView.findViewById(R.id.links_section_text_view);
        FontLoader.applyFontToTextView(visitSectionTextView, R.string.font_title);

        // This row is styled with the title font, like the other link rows, and is also made
        // clickable.
        TextView visitInfoTextView = (TextView) rootView.findViewById(R.id.visit_our_page_text_view);
        FontLoader.applyFontToTextView(visitInfoTextView, R.string.font_title);
        // Each link listener keeps a reference to this fragment, so the fragment stays reachable
        // for as long as the view holds the listener.
        visitInfoTextView.setOnClickListener(new HomeSiteClickListener(this));

        TextView faqsTextView = (TextView) rootView.findViewById(R.id.faqs_text_view);
        FontLoader.applyFontToTextView(faqsTextView, R.string.font_title);
        faqsTextView.setOnClickListener(new FaqClickListener(this));

        // The contact row gets its own listener, separate from the email and phone text views
        // above, which have none.
        TextView contactTextView = (TextView) rootView.findViewById(R.id.contact_text_view);
        FontLoader.applyFontToTextView(contactTextView, R.string.font_title);
        contactTextView.setOnClickListener(new ContactUsClickListener(this));

        TextView twitterTextView = (TextView) rootView.findViewById(R.id.twitter_text_view);
        FontLoader.applyFontToTextView(twitterTextView, R.string.font_title);
        twitterTextView.setOnClickListener(new TwitterClickListener(this));

        TextView fbTextView = (TextView) rootView.findViewById(R.id.fb_text_view);
        FontLoader.applyFontToTextView(fbTextView, R.string.font_title);
        fbTextView.setOnClickListener(new FacebookClickListener(this));

        // Styling runs after every view has been set up. It passes the hosting activity and the
        // About title string resource.
        navigationHelper.applyMenuItemStyle(getActivity(), R.string.menu_item_about_title);

        return rootView;
    }
}
