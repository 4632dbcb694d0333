package di;

import app.auth.AuthPreferences;
import auth.TokenAuthenticator;

import app.sync.AuthRepository;

public abstract class TokenAuthenticatorProvider implements U2.g_2 {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; prefs and repository pass through
     * unchanged and in order.
     */
    public static TokenAuthenticator provideTokenAuthenticator(AuthPreferences prefs,
                                                               AuthRepository repository) {
        return (TokenAuthenticator) U2.f_2.c(
                NetworkModule.INSTANCE.provideTokenAuthenticator(prefs, repository));
    }
}
