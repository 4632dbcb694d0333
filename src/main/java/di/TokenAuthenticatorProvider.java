/*
 * Static bridge that passes AuthPreferences and AuthRepository to
 * NetworkModule.INSTANCE.provideTokenAuthenticator. Dagger's non-null check throws
 * NullPointerException on a null result, and each call yields a new TokenAuthenticator.
 */
package di;

import app.auth.AuthPreferences;
import app.auth.TokenAuthenticator;

import app.sync.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TokenAuthenticatorProvider implements Factory {
    public static TokenAuthenticator provideTokenAuthenticator(AuthPreferences prefs,
                                                               AuthRepository repository) {
        return Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideTokenAuthenticator(prefs, repository));
    }
}
