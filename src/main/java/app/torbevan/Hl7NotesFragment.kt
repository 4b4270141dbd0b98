/*
 * Shows HL7 result data from an activity-scoped view model: a collapsing toolbar title, one styled
 * row per top-level note, the collection date and a recycler list of items. onCreate fetches the
 * view model and onCreateView binds the views. onViewCreated relies on both of these having run
 * before it fills everything.
 */
package app.torbevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.syrolio.customcontrols.ContentTextView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.perkbox.medical.R
import app.ui.appointment.text.SpannableTextHelper
import app.booking2.FontLoader
import app.loader.BaseFragment
import app.viewmodel.TorbeVanViewModel
import app.ui.adapters.Hl7ResultAdapter
import app.ui.spacing.SpacingDecoration
import javax.inject.Inject

/**
 * Shows HL7 data: the top-level notes, the collection date and the list of items.
 */
class Hl7NotesFragment : BaseFragment() {
    @Inject
    lateinit var textViewHelper: SpannableTextHelper

    @Inject
    lateinit var adapter: Hl7ResultAdapter

    lateinit var viewModel: TorbeVanViewModel

    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var topLevelNotesContainer: LinearLayout
    lateinit var collectedOnTextView: TextView
    lateinit var recycler: RecyclerView

    override fun bindViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the host activity, so other fragments of that activity get the same view model
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(TorbeVanViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_hl7, container, false)

        // Each !! makes a layout that lacks one of these ids fail here instead of at first use.
        collapsingToolbarLayout = root.findViewById(R.id.collapsing_toolbar)!!
        topLevelNotesContainer = root.findViewById(R.id.top_level_notes_container)!!
        collectedOnTextView = root.findViewById(R.id.collected_on_text_view)!!
        recycler = root.findViewById(R.id.recycler)!!

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BaseFragment's viewModel field hides the property above; it holds the same instance.
        val viewModel = this.viewModel as TorbeVanViewModel
        // The title, typeface and color are set for both the collapsed and expanded states, so the
        // toolbar text matches at either extent.
        collapsingToolbarLayout.title = viewModel.title
        collapsingToolbarLayout.setCollapsedTitleTypeface(FontLoader.loadFontByResource(R.string.font_text_highlighted))
        collapsingToolbarLayout.setExpandedTitleTypeface(FontLoader.loadFontByResource(R.string.font_text_highlighted))
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(context, R.color.colorWhite))

        val items = viewModel.getHl7DataUiBinding().notes

        // One ContentTextView is inflated per note with attachToRoot false and then added
        // explicitly; an empty notes list leaves the container empty.
        for (note in items) {
            val layoutInflater = LayoutInflater.from(context)
            val textView = layoutInflater.inflate(R.layout.item_hl7_top_level_notes_text_view, topLevelNotesContainer, false) as ContentTextView
            textView.text = context.getString(R.string.notes, note)

            // Runs after the text is set and passes the notes_span string and the highlighted font
            // resource to the helper.
            textViewHelper.applyFontToSubstring(
                textView,
                textViewHelper.context.getString(R.string.notes_span),
                R.string.font_text_highlighted
            )
            topLevelNotesContainer.addView(textView)
        }

        val date = viewModel.getHl7DataUiBinding().collectedOn
        collectedOnTextView.text = context.getString(R.string.date_of_collection, date)
        // Called after the date text is assigned, with the span string resource and font for this
        // view.
        textViewHelper.setStringResourceWithStyle(
            collectedOnTextView,
            R.string.date_of_collection_span,
            R.string.font_text_highlighted
        )

        // The item bindings are cast to Collection<Any> for replaceItems, and the adapter is
        // filled before it is attached.
        adapter.replaceItems(viewModel.getHl7DataUiBinding().hl7ItemUiBindings as Collection<Any>)
        recycler.adapter = adapter
        // This decoration goes onto the recycler inflated in onCreateView, so each recreated view
        // gets only one.
        recycler.addItemDecoration(SpacingDecoration(35))
    }
}
