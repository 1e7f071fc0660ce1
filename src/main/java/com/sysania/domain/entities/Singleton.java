package com.sysania.domain.entities;

/**
 * Process-wide state shared by the screens: the user's last known location, the place picked in
 * the searcher (an empty Place when none) and whether ChooseRide was left with its back button.
 * Written in Java so callers can use both getInstance()/getX() and instance/x.
 */
public class Singleton {

    /**
     * The instance is created when the class loads, so getInstance never returns null.
     */
    public static final Singleton instance = new Singleton();

    /**
     * This is null until the first location is set.
     */
    private ShotlLocation currentLocation;
    /**
     * This starts as an empty Place, so it is null only if a caller sets null.
     */
    private Place placeSelected = new Place();
    private boolean backBtnChooseRideActivityIsClicked = false;

    public static Singleton getInstance() {
        return instance;
    }

    public ShotlLocation getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(ShotlLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    public Place getPlaceSelected() {
        return placeSelected;
    }

    public void setPlaceSelected(Place placeSelected) {
        this.placeSelected = placeSelected;
    }

    public boolean getBackBtnChooseRideActivityIsClicked() {
        return backBtnChooseRideActivityIsClicked;
    }

    public void setBackBtnChooseRideActivityIsClicked(boolean backBtnChooseRideActivityIsClicked) {
        this.backBtnChooseRideActivityIsClicked = backBtnChooseRideActivityIsClicked;
    }
}
