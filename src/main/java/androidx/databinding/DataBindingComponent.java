package androidx.databinding;

/**
 * The app's binding component: one getter per instance binding adapter. This app declares no
 * instance binding adapters, so the interface is empty. databinding-runtime refers to it by this
 * name but does not ship it.
 */
public interface DataBindingComponent {
}
