package androidx.databinding;

/**
 * The component interface the data binding compiler writes for an app. The app's binding adapters
 * are all static (ViewUtils), so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
