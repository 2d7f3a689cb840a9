// Stands in for android.databinding.DataBindingComponent of the Android data binding runtime library (not served by any registry here).
package android.databinding;

/**
 * Holds the binding adapters that a binding may need from outside. This app has no custom
 * adapters, so the component carries nothing and {@link DataBindingUtil#getDefaultComponent()} is
 * null.
 */
public interface DataBindingComponent {
}
