/*
 * Stand-in for lifecycle's ViewModel: clear cancels its scope.
 */
package unnamed;

public abstract class ScopedViewModel {
    public final ViewModelScopes scope = new ViewModelScopes();

    public void clear() {
        scope.cancel();
    }
}
