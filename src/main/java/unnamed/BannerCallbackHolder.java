package unnamed;

public interface BannerCallbackHolder extends AdCallbacks.AdCallback {
}
