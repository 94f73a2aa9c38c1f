/*
 * Application subclass that stores itself in a static field when created, then runs AppInitializer
 * and then SdkInitializer with itself. getInstance returns null until onCreate has run.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import sdk.SdkInitializer;

import android.app.Application;

import startup.AppInitializer;

public class AppClass extends Application {
    public static AppClass instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this; // Set the instance

        AppInitializer.initialize(this);
        SdkInitializer.initialize(this);
    }

    public static AppClass getInstance() {
        return instance;
    }
}
