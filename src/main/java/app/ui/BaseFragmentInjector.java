package app.ui;

/** Base interface for fragment injection. */
public interface BaseFragmentInjector {
    void injectBase(BaseFragment fragment);
}
