package com.cymetra.frogleap;

import android.content.Intent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.example.games.basegameutils.GameHelper;

/**
 * Google Play Games: passes the activity's lifecycle to the sign-in client.
 */
public class GooglePlayGamesAndroid {

    private final AndroidApplication application;
    private final GameHelper gameHelper;

    public GooglePlayGamesAndroid(AndroidApplication application) {
        if (application == null) throw new IllegalArgumentException("application cannot be null.");
        this.application = application;
        // The sign-in client is bound to this activity for its whole lifetime.
        this.gameHelper = new GameHelper(application);
    }

    public void onStart() {
        // The activity must forward onStart and onStop, so the client can connect and disconnect.
        gameHelper.onStart(application);
    }

    public void onStop() {
        gameHelper.onStop();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sign-in results come back through the activity, so they must be passed on here.
        gameHelper.onActivityResult(requestCode, resultCode, data);
    }
}
