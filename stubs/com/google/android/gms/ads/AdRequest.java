// Stand-in for the Google Mobile Ads SDK's AdRequest: the app holds no ad service, so a request
// carries nothing and is sent nowhere.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
