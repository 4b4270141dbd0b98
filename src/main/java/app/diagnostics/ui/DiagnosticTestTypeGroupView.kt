/*
 * A row view that inflates its group layout into itself at construction and exposes the title and
 * the container that the adapter fills. addTestButton inflates a button into the given container
 * and wires its click to buttonListener.
 */
package app.diagnostics.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.diagnostics.DiagnosticTestDocument
import com.syrolio.customcontrols.TitleTextButton
import com.syrolio.customcontrols.TitleTextView
import com.perkbox.medical.R

class DiagnosticTestTypeGroupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    var buttonListener: (testGroups: String, testType: DiagnosticTestDocument) -> Unit = { _, _ -> }

    val inflater: LayoutInflater = LayoutInflater.from(context)

    val titleView: TitleTextView
    val testContainer: LinearLayout

    init {
        inflater.inflate(R.layout.item_diagnostic_test_type_group, this)

        titleView = findViewById(R.id.tv_test_type_title)!!
        testContainer = findViewById(R.id.diagnostic_test_container)!!
    }

    fun addTestButton(testTypeName: String, testType: DiagnosticTestDocument,
                      buttonContainer: LinearLayout, @StringRes buttonTextRes: Int, @LayoutRes layout: Int) {
        // The layout's root must be a TitleTextButton or the cast throws. attachToRoot is false,
        // so the addView call below attaches the button only once.
        val button = inflater.inflate(layout, buttonContainer, false) as TitleTextButton
        button.text = resources.getText(buttonTextRes)
        button.setOnClickListener {
            // buttonListener is read when the click happens, so a listener assigned after the
            // button was built still applies.
            buttonListener.invoke(testTypeName, testType)
        }
        buttonContainer.addView(button)
    }
}
