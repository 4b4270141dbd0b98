/*
 * Shows lab result rows in a RecyclerView, and each row is an Hl7ItemView that inflates its layout
 * and caches its child views once, when it is built. Binding treats each item as an
 * Hl7ItemUiBinding. The value goes into either the normal or the red results panel, depending on
 * isOutsideRange. Unit and range are then filled, and one notes row is rebuilt per non-blank note,
 * with part of its text highlighted through SpannableTextHelper.
 */
package app.ui.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.appointment.text.SpannableTextHelper
import app.widgets.BindingViewHolder
import com.syrolio.customcontrols.ContentTextView
import com.syrolio.customcontrols.TitleTextView
import com.perkbox.medical.R
import g.a.patientmodels.Hl7ItemUiBinding

class Hl7ResultAdapter(
        private val textViewHelper: SpannableTextHelper
) : ItemListAdapter<Any>() {

    /**
     * Every view type yields the same Hl7ItemView, created with the parent's context.
     */
    override fun createItemView(parent: ViewGroup, viewType: Int) = Hl7ItemView(parent.context)

    /**
     * Assumes the holder is a BindingViewHolder wrapping an Hl7ItemView and that every item is an
     * Hl7ItemUiBinding; any other type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BindingViewHolder<*>) {
            with(view as Hl7ItemView) {
                with(items[position] as Hl7ItemUiBinding) {
                    title.text = this.name
                    // Only one results panel is visible at a time. Both visibilities are set on
                    // every bind because a recycled view keeps the state of the item it showed
                    // before.
                    if (isOutsideRange) {
                        resultsView.visibility = View.GONE
                        resultsRedView.visibility = View.VISIBLE
                        resultsRed.text = this.value
                    } else {
                        resultsView.visibility = View.VISIBLE
                        resultsRedView.visibility = View.GONE
                        results.text = this.value
                    }
                    unit.text = this.units
                    (view as Hl7ItemView).range.text = this.range
                    // Clears the note rows left from the item this recycled view last showed;
                    // without this, rows would pile up on each bind.
                    notesContainer.removeAllViews()
                    notes.filterNot { it.isBlank() }.forEach {
                        // Inflated with attachToRoot set to false, so the row is attached only
                        // once, by the addView call below.
                        with(inflater.inflate(R.layout.item_hl7_notes_row, notesContainer, false) as ContentTextView) {
                            text = context.getString(R.string.notes, it)
                            // Applies the highlight font to the notes_span text inside the
                            // formatted notes string.
                            textViewHelper.applyFontToSubstring(this,
                                    textViewHelper.context.getString(R.string.notes_span),
                                    R.string.font_text_highlighted)
                            notesContainer.addView(this)
                        }
                    }
                }
            }
        }
    }

    inner class Hl7ItemView @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

        var title: TitleTextView
        var resultsView: ConstraintLayout
        private var labelResults: ContentTextView
        var results: ContentTextView
        var resultsRedView: ConstraintLayout
        private var labelResultsRed: ContentTextView
        var resultsRed: TitleTextView
        private var labelUnit: ContentTextView
        var unit: ContentTextView
        private var labelRange: ContentTextView
        var range: ContentTextView
        var notesContainer: LinearLayout

        /**
         * Public so that onBindViewHolder can reuse it to inflate note rows.
         */
        val inflater = LayoutInflater.from(context)
        private val view = inflater.inflate(R.layout.item_hl7, this)

        /**
         * The results, unit and range sections share one sub-layout, so each child is looked up
         * inside its own container by the same label and content ids. Only the labels are filled
         * here; the values are set at bind time.
         */
        init {
            val cardView = view.findViewById<CardView>(R.id.hl7_item_card_view)
            title = view.findViewById(R.id.hl7_item_title)!!

            resultsView = view.findViewById(R.id.hl7_results)!!
            labelResults = resultsView.findViewById(R.id.label)!!
            results = resultsView.findViewById(R.id.content)!!
            labelResults.text = context.getText(R.string.results)

            resultsRedView = view.findViewById(R.id.hl7_results_red)!!
            labelResultsRed = resultsRedView.findViewById(R.id.label)!!
            labelResultsRed.text = context.getText(R.string.results)
            resultsRed = resultsRedView.findViewById(R.id.content)!!

            val hl7Unit = view.findViewById<ConstraintLayout>(R.id.hl7_unit)!!
            labelUnit = hl7Unit.findViewById(R.id.label)!!
            unit = hl7Unit.findViewById(R.id.content)!!
            labelUnit.text = context.getText(R.string.unit)

            val hl7Range = view.findViewById<ConstraintLayout>(R.id.hl7_range)!!
            labelRange = hl7Range.findViewById(R.id.label)!!
            range = hl7Range.findViewById(R.id.content)!!
            labelRange.text = context.getText(R.string.ref_range)

            notesContainer = view.findViewById(R.id.notes_container)!!
        }
    }
}
