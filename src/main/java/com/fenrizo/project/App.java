/*
 * Loads the shared PlaceRepository with this Application as soon as the process creates it.
 */
package com.fenrizo.project;

import android.app.Application;

import unnamed.PlaceRepository;

public class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        PlaceRepository.INSTANCE.load(this);
    }
}
