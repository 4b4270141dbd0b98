// Small replacement of the androidx.databinding runtime (databinding-runtime is not served).
package androidx.databinding;

public interface InverseBindingListener {

    /** Called when the bound view's attribute changed, so the value is written back. */
    void onChange();
}
