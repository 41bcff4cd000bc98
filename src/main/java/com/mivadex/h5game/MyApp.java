/*
 * Application subclass that tells MainApplication to launch MainActivity as the game screen,
 * supplies no Params and answers false to isBaiBao.
 */
package com.mivadex.h5game;

import com.mivadex.helper.MainApplication;
import com.mivadex.helper.Params;

public class MyApp extends MainApplication {
    @Override
    public Params getParams(int _updateCount) {
        return null;
    }

    @Override
    public boolean isBaiBao() {
        return false;
    }

    @Override
    protected Class<?> getGameActivity() {
        return MainActivity.class;
    }

}
