/*
 * Static modal describing who a booking can be made for. onCreate fills five sections, each a
 * LinearLayout holding header_text_view and desc_text_view, by looking those ids up inside the
 * section's container. Three descriptions have the plan phrase coloured and clickable, each with
 * its own action. The last two sections and the two bullets get plain text.
 */
package com.syrolio.activities.appointment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking.FamilyBillingBrowseAction;
import app.booking.FamilyBillingLinkAction;
import app.booking.FamilyBillingOpenAction;
import app.booking.WhoCanYouBookForCloseListener;

public class WhoCanYouBookForActivity extends BaseActivity {

  /**
   * Takes a container view id and scopes the header lookup to it, so sections that share the same
   * child id do not collide. A container missing from the layout makes the inner lookup throw.
   */
  public final void setHeaderText(int layoutResId, String text) {
    LinearLayout layout = (LinearLayout) findViewById(layoutResId);
    TextView header = (TextView) layout.findViewById(R.id.header_text_view);
    header.setText(text);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features have to be requested before content is set, so this call comes before
    // super.onCreate and setContentView.
    requestWindowFeature(1);
    super.onCreate(savedInstanceState);

    getWindow().setFlags(1024, 1024);
    setContentView(R.layout.activity_who_can_you_book_for);

    Button closeButton = (Button) findViewById(R.id.close_btn);
    closeButton.setOnClickListener(new WhoCanYouBookForCloseListener(this));

    String headerText = getString(R.string.activity_book_for_header_family_member);
    setHeaderText(R.id.booking_for_family_member, headerText);

    headerText = getString(R.string.activity_book_for_header_people_covered);
    setHeaderText(R.id.booking_for_policy_covered, headerText);

    headerText = getString(R.string.activity_book_for_header_under_18);
    setHeaderText(R.id.booking_for_under_18, headerText);

    headerText = getString(R.string.activity_book_for_header_over_18);
    setHeaderText(R.id.booking_for_over_18, headerText);

    headerText = getString(R.string.activity_book_for_header_can_not_register_family_member);
    setHeaderText(R.id.booking_for_can_not_register_family_members, headerText);

    TextView desc;
    LinearLayout layout;
    String part1 = getString(R.string.activity_book_for_desc_family_member_1);
    String part2 = getString(R.string.activity_book_for_desc_family_member_2);
    String part3 = getString(R.string.activity_book_for_desc_family_member_3);
    // Joins the three paragraphs with blank lines; for example, "A", "B" and "C" become
    // "A\n\nB\n\nC".
    String description = part1 + "\n\n" + part2 + "\n\n" + part3;

    // The colorTextBlue colour marks the activity_book_for_plan phrase in the three linked
    // descriptions below.
    int color = getResources().getColor(R.color.colorTextBlue);
    String highlightText = getString(R.string.activity_book_for_plan);
    FamilyBillingLinkAction textClickListener = new FamilyBillingLinkAction(this);

    layout  = (LinearLayout) findViewById(R.id.booking_for_family_member);
    desc = (TextView) layout.findViewById(R.id.desc_text_view);
    // In the family member description, the plan phrase is highlighted and opens
    // FamilyBillingLinkAction when tapped.
    NavigationKt.highlightTextFromSequence(this, desc, description, color, highlightText,
        textClickListener);

    part1 = getString(R.string.activity_book_for_desc_people_covered);
    // Colour and phrase are re-read from the same resources, so all three links look alike and
    // only the click action differs.
    color = getResources().getColor(R.color.colorTextBlue);
    highlightText = getString(R.string.activity_book_for_plan);
    layout  = (LinearLayout) findViewById(R.id.booking_for_policy_covered);
    desc = (TextView) layout.findViewById(R.id.desc_text_view);
    // For people covered, the same plan phrase uses FamilyBillingBrowseAction.
    NavigationKt.highlightTextFromSequence(this, desc, part1, color, highlightText,
        new FamilyBillingBrowseAction(this));

    part1 = getString(R.string.activity_book_for_desc_under_18);
    color = getResources().getColor(R.color.colorTextBlue);
    highlightText = getString(R.string.activity_book_for_plan);
    layout  = (LinearLayout) findViewById(R.id.booking_for_under_18);
    desc = (TextView) layout.findViewById(R.id.desc_text_view);
    // For under 18, the plan phrase uses FamilyBillingOpenAction.
    NavigationKt.highlightTextFromSequence(this, desc, part1, color, highlightText,
        new FamilyBillingOpenAction(this));

    // The over 18 and cannot-register descriptions carry no link and are set as plain text.
    layout  = (LinearLayout) findViewById(R.id.booking_for_over_18);
    desc = (TextView) layout.findViewById(R.id.desc_text_view);
    part1 = getString(R.string.activity_book_for_desc_over_18);
    desc.setText(part1);

    layout  = (LinearLayout) findViewById(R.id.booking_for_can_not_register_family_members);
    desc = (TextView) layout.findViewById(R.id.desc_text_view);
    part1 = getString(R.string.activity_book_for_desc1_can_not_register_family_member);
    desc.setText(part1);

    // The bullets are looked up from the activity root rather than from a section container.
    TextView bullet = (TextView) findViewById(R.id.bullet_1);
    part1 = getString(R.string.activity_book_for_desc2_can_not_register_family_member);
    bullet.setText(part1);

    bullet = (TextView) findViewById(R.id.bullet_2);
    part1 = getString(R.string.activity_book_for_desc3_can_not_register_family_member);
    bullet.setText(part1);
  }
}
