/*
 * One method, called to inject the application; it takes and returns nothing.
 */
package app.ui;

/** Injects the application; it has no injected field. */
public interface ApplicationInjector {
    void injectApplication();
}
