/*
 * Process-wide holder for the package manager and package store, both built from one Android
 * Context. init must run before getInstance, which otherwise throws. Static helpers map engine
 * codes to package URLs and preload support.
 */
package app.runtime;

import android.content.Context;

import app.pkg.PkgManager;

import pkgimpl.PkgManagerImpl;

import store.PkgStore;

import holder.ContextHolder;

import api.callback.ChannelCallbacks;

import tech.sud.mgp.core.GameInfo;

public class GameRuntime {

    public static GameRuntime instance;

    public final PkgStore pkgStore;
    public final PkgManagerImpl pkgManager;

    public GameRuntime(Context context) {
        // Both components share one ContextHolder.
        ContextHolder ctx = new ContextHolder(context);
        this.pkgManager = new PkgManagerImpl(context, ctx);
        this.pkgStore = new PkgStore(context, ctx);
    }

    /**
     * Later calls do nothing, so a different Context passed afterwards is never used.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new GameRuntime(context);
        }
    }

    public static GameRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SudGameRuntime hasn't been initialized");
        }
        return instance;
    }


    /**
     * Engine 1 passes for any type; engine 5 passes only with type 4, so (5, 4) gives true and (5,
     * 3) gives false; all other engines give false.
     */
    public static boolean isPreloadSupported(int engine, int packageType) {
        boolean isAppEngine = (engine == 1);
        if (isAppEngine) {
            return true;
        }
        boolean isAutEngine = (engine == 5);
        if (isAutEngine && packageType == 4) {
            return true;
        }
        return false;
    }

    /**
     * Engine 1 reads eUrl and engine 5 reads autUrl; other engines get an empty string, and the
     * chosen field itself may be null.
     */
    public static String getPkgUrl(GameInfo gameInfo) {
        String pkgUrl = "";
        if (1 == gameInfo.engine) {
            pkgUrl = gameInfo.eUrl;
        } else if (5 == gameInfo.engine) {
            pkgUrl = gameInfo.autUrl;
        }
        return pkgUrl;
    }

    /**
     * The PkgStore is returned through its ChannelCallbacks type.
     */
    public ChannelCallbacks getPkgStore() {
        return pkgStore;
    }

    public PkgManager getPkgManager() {
        return pkgManager;
    }
}
