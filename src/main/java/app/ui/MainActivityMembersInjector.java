/*
 * One no-argument method, called to inject the main activity.
 */
package app.ui;

/** Injects the main activity; it has no injected field. */
public interface MainActivityMembersInjector {
    void injectMainActivity();
}
