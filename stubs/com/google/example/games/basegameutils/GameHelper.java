/* Stand-in for the Play Games sign-in client (a sign-in service, not rebuilt): it never signs in. */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

public class GameHelper {

    public GameHelper(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
