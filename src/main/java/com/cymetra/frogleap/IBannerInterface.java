package com.cymetra.frogleap;

/**
 * The banner as the game uses it.
 */
public interface IBannerInterface {

    /**
     * The game calls this from create, before any show.
     */
    void load();

    void show();

    void hide();

    /**
     * @return the height the shown banner takes on screen, 0 while it is hidden
     */
    int getVisibleHeight();
}
