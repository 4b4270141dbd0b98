package app.core.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * Text watcher of a two-way bound edit text: every change of the text is handed to the binding's
 * listener, which writes the new value back into the view model.
 */
public final class TextChangedAdapter implements TextWatcher {

    public final InverseBindingListener listener;

    public TextChangedAdapter(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
