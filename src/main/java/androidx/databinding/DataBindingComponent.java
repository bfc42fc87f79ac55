package androidx.databinding;

/**
 * The component that the data-binding compiler generates for an app to hand its binding adapters to
 * the bindings. This app's adapters are all static, so the component declares no getter.
 */
public interface DataBindingComponent {
}
