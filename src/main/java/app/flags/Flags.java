/*
 * Exposes one shared FlagHolder as Flags.Companion; isEnabled reports a private static flag that
 * starts true and is never reassigned here.
 */
package app.flags;

public interface Flags {
    FlagHolder Companion = FlagHolder.instance;

    public final static class FlagHolder {

        private FlagHolder() {}
        /** Singleton instance of {@link FlagHolder}. */
        static final FlagHolder instance = new FlagHolder();

        private static boolean enabled = true;
        public boolean isEnabled() {return enabled;}

    }
}
