package android.databinding;

/**
 * Supplies the instance binding adapters of the app to the bindings. The data binding compiler
 * writes one getter per class that declares non-static binding adapters; here that is
 * AppComponent.ImageAdapter, which the bindings reach with getImageAdapter().
 */
public interface DataBindingComponent {
    com.velvivan.hzm.AppComponent.ImageAdapter getImageAdapter();
}
