package androidx.databinding;

/**
 * The component that the data binding compiler generates for an app; it is empty, since the app
 * declares no binding adapters of its own.
 */
public interface DataBindingComponent {
}
