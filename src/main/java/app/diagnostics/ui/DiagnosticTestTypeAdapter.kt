/*
 * Builds one row per diagnostic test type group: a title, a radiology disclaimer that shows only
 * in some cases, and one subgroup block per subgroup with its joined test names and a button per
 * supported document. onBindViewHolder rebuilds the whole row on every bind, using the row's
 * inflater and addTestButton. The adapter's buttonListener is copied to the row on each bind.
 */
package app.diagnostics.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.appointment.model.AttachmentType
import app.diagnostics.DiagnosticTestDocument
import app.diagnostics.DiagnosticTestTypeGroup
import app.ui.adapters.ItemListAdapter
import app.widgets.BindingViewHolder
import com.syrolio.customcontrols.RegularTextView
import com.perkbox.medical.R

class DiagnosticTestTypeAdapter : ItemListAdapter<DiagnosticTestTypeGroup>() {

    /**
     * Receives the joined test names and the document whose button was tapped. The default does
     * nothing, and a row picks up a new value only when it is bound again.
     */
    @JvmField
    var buttonListener: (testGroups: String, testType: DiagnosticTestDocument) -> Unit = { _, _ -> }

    override fun createItemView(parent: ViewGroup, viewType: Int): DiagnosticTestTypeGroupView {
        return DiagnosticTestTypeGroupView(parent.context)
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        // The cast throws ClassCastException unless the holder wraps a
        // DiagnosticTestTypeGroupView.
        val groupView = (holder as BindingViewHolder<DiagnosticTestTypeGroupView>).view
        groupView.buttonListener = buttonListener
        val group = items[position] as DiagnosticTestTypeGroup
        val testTypeName = group.testTypeName
        val diagnosticTestTypeSubgroups = group.diagnosticTestTypeSubgroups
        groupView.titleView.text = testTypeName
        // Rows are recycled, so the subgroup views and disclaimer state left from an earlier
        // position are cleared before rebuilding.
        groupView.testContainer.removeAllViews()
        groupView.findViewById<LinearLayout>(R.id.radiology_disclaimer)!!.visibility = View.GONE

        // The match ignores case, so "Radiology" also qualifies. The disclaimer shows only when a
        // subgroup of this type holds an IMAGE document.
        if (testTypeName.equals("radiology", ignoreCase = true)) {
            val hasImages = diagnosticTestTypeSubgroups.any { it.documents.any { it.type == AttachmentType.IMAGE } }
            if (hasImages) groupView.findViewById<LinearLayout>(R.id.radiology_disclaimer)!!.visibility = View.VISIBLE
        }
        for (subGroups in diagnosticTestTypeSubgroups) {
            val view = groupView.inflater.inflate(R.layout.item_diagnostic_test_type_subgroup, groupView.testContainer, false) as LinearLayout
            val testNamesView = view.findViewById<RegularTextView>(R.id.test_names)!!
            val buttonContainer = view.findViewById<LinearLayout>(R.id.button_container)!!
            // joinToString separates with ", ", so names A and B display as "A, B". The same
            // string is passed to the listener of each button.
            testNamesView.text = subGroups.names.joinToString()
            for (testType in subGroups.documents) {
                val testNames = subGroups.names.joinToString()
                when (testType.type) {
                    // PDF and HL7 documents share the send button layout with different labels,
                    // while IMAGE documents use the image scan layout.
                    AttachmentType.PDF -> groupView.addTestButton(testNames, testType,
                            buttonContainer, R.string.med_history_diagnostic_tests_view_results_pdf, R.layout.button_send)
                    AttachmentType.HL7 -> groupView.addTestButton(testNames, testType,
                            buttonContainer, R.string.med_history_diagnostic_tests_view_results, R.layout.button_send)
                    AttachmentType.IMAGE -> groupView.addTestButton(testNames, testType,
                            buttonContainer, R.string.med_history_diagnostic_tests_view_results_image, R.layout.button_view_image_scan)
                    else -> break
                }
            }
            groupView.testContainer.addView(view)
        }
    }
}
