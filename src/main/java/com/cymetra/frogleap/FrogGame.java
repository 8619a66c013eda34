package com.cymetra.frogleap;

import com.badlogic.gdx.ApplicationAdapter;
import com.cymetra.frogleap.InterstitialInterface.Provider;

/**
 * The game: keeps the platform helpers and sets them going when it is created.
 */
public class FrogGame extends ApplicationAdapter {

    /**
     * Interstitial providers in the order the load flow tries them.
     */
    private static final Provider[] INTERSTITIAL_PROVIDERS = {Provider.ADMOB, Provider.CHARTBOOST, Provider.UNKNOWN};

    private final GooglePlayGamesAndroid googlePlayGames;
    private final InterstitialCollection interstitials;
    private final IBannerInterface banner;
    private final AnalyticsInterface analytics;
    /**
     * This is null until create runs.
     */
    private InterstitialsController interstitialsController;

    public FrogGame(GooglePlayGamesAndroid googlePlayGames, InterstitialCollection interstitials, IBannerInterface banner,
            AnalyticsInterface analytics) {
        this.googlePlayGames = googlePlayGames;
        this.interstitials = interstitials;
        this.banner = banner;
        this.analytics = analytics;
    }

    @Override
    public void create() {
        // The analytics session starts first. AnalyticsUniversal throws for calls made outside a
        // session, so anything logging during create needs it.
        analytics.start();

        interstitialsController = new InterstitialsController(interstitials);
        // The providers must be set before the flow is launched, because the flow tries them in
        // this order.
        interstitialsController.setProviders(INTERSTITIAL_PROVIDERS);
        interstitialsController.launchLoadFlow();

        banner.load();
    }

    @Override
    public void dispose() {
        // Ending the session drops any time logs that are still open.
        analytics.end();
    }

    AnalyticsInterface getAnalytics() {
        return analytics;
    }

    InterstitialCollection getInterstitials() {
        return interstitials;
    }
}
