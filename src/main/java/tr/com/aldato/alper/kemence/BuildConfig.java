package tr.com.aldato.alper.kemence;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
