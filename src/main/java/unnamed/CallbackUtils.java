package unnamed;

public class CallbackUtils {

    public static void notifyFailure(BannerCallbackHolder listener, AdError adError) {
        listener.onFailed(adError);
    }
}
