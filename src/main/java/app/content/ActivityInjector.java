/*
 * Contract for injecting dependencies into a given BaseActivity instance.
 */
package app.content;

public interface ActivityInjector {
    void inject(BaseActivity activity);
}
