// Stand-in for the Sesame app's bridge library (ninja.sesame.lib), which no registry serves: told
// whether linking the launcher with the Sesame app succeeded.
package ninja.sesame.lib.bridge.v1;

public interface IntegrationOnComplete {
    void onComplete(boolean success);
}
