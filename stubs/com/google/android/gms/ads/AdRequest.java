// Stand-in for the Google Mobile Ads SDK's AdRequest, which these registries do not serve. It
// carries no targeting: the app builds it with no options.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
