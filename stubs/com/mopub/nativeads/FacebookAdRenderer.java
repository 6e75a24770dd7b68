// Stand-in for FacebookAdRenderer and its FacebookViewBinder from MoPub's Facebook Audience
// Network mediation adapter (com.mopub.mediation:facebookaudiencenetwork): holds the view binder
// it is given.
package com.mopub.nativeads;

public class FacebookAdRenderer implements MoPubAdRenderer {

    public final FacebookViewBinder viewBinder;

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public static class FacebookViewBinder {

        public final int layoutId;
        public final int titleId;
        public final int textId;
        public final int mediaViewId;
        public final int adIconViewId;
        public final int callToActionId;
        public final int adChoicesRelativeLayoutId;

        FacebookViewBinder(Builder builder) {
            layoutId = builder.layoutId;
            titleId = builder.titleId;
            textId = builder.textId;
            mediaViewId = builder.mediaViewId;
            adIconViewId = builder.adIconViewId;
            callToActionId = builder.callToActionId;
            adChoicesRelativeLayoutId = builder.adChoicesRelativeLayoutId;
        }

        public static class Builder {
            final int layoutId;
            int titleId, textId, mediaViewId, adIconViewId, callToActionId, adChoicesRelativeLayoutId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            public Builder titleId(int id) {
                titleId = id;
                return this;
            }

            public Builder textId(int id) {
                textId = id;
                return this;
            }

            public Builder mediaViewId(int id) {
                mediaViewId = id;
                return this;
            }

            public Builder adIconViewId(int id) {
                adIconViewId = id;
                return this;
            }

            public Builder callToActionId(int id) {
                callToActionId = id;
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                adChoicesRelativeLayoutId = id;
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(this);
            }
        }
    }
}
