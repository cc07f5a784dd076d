// Stand-in for Tink's EngineWrapper (Tink is not served).
package common;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * Gets an engine instance for an algorithm, from the given provider or, with none, the default lookup.
 */
public interface InstanceFactory<T> {
    T getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
