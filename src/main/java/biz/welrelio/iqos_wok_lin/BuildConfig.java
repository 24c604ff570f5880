package biz.welrelio.iqos_wok_lin;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
