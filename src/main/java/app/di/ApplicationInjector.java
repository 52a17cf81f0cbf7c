/*
 * Callback that HiltBaseApplication.onCreate invokes once to inject the application.
 */
package app.di;

public interface ApplicationInjector {
    void inject();
}
