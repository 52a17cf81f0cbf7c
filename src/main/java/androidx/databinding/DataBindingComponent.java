package androidx.databinding;

/**
 * The app's binding component, in the form the data binding compiler generates for an app without
 * instance binding adapters: an empty interface that the runtime and the bindings pass around.
 */
public interface DataBindingComponent {
}
