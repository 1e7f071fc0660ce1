package androidx.databinding;

/**
 * Written as the data-binding compiler writes it for this app: the app's binding adapters are all
 * static (ShotlBindingAdapter), so the component has no getters.
 */
public interface DataBindingComponent {
}
