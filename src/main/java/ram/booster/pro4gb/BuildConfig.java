package ram.booster.pro4gb;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
