/*
 * Keeps the login session, credentials, menus, user profile and intro flag in one private
 * SharedPreferences file, serialising model objects to JSON with the caller's Gson. isLoggedIn
 * checks only whether the AUTH entry exists, and it gates getAuthentication and getUserId. Writes
 * use apply(), so they land in memory at once and reach disk in the background. The base URL and
 * the intro default come from App.configs(), not from the stored preferences.
 */
package br.com.telrador.portal.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Authentication;
import br.com.telrador.portal.Models.Menus;
import br.com.telrador.portal.Models.Person;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class UserPreferences {

    private static final String KEY_USERNAME = "USERNAME";
    private static final String KEY_PASSWORD = "PASSWORD";
    private static final String KEY_AUTH     = "AUTH";
    private static final String KEY_MENUS     = "MENUS";
    private static final String KEY_PREFS    = "PREFERECES";
    private static final String KEY_INTRO  = "INTRO";

    private static final String KEY_USER_DATA = "USER_DATA";

    private SharedPreferences sharedPreferences;

    /**
     * The private constructor makes this the only way to obtain an instance, bound to the
     * application's preferences.
     */
    public static UserPreferences init(App app){
        return new UserPreferences(app);
    }

    private UserPreferences(App app){
        sharedPreferences = app.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
    }

    public String getBaseUrl(){
        return App.configs().BASE_URL();
    }

    public boolean isConfigured() {
        return getBaseUrl() != null;
    }

    public boolean isValidAuth() {

        if(isLoggedIn()) {
        }

        return true;
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getString(KEY_AUTH, null) != null;
    }

    /**
     * Stamps the authentication with the current time before serialising it, so the stored JSON
     * carries its creation moment.
     */
    public void setAuthentication(Authentication auth, String username, String password, Gson gson) {

        auth.setTimeOfCreationInMilis(System.currentTimeMillis());

        sharedPreferences.edit()
                .putString(KEY_AUTH, gson.toJson(auth))
                .putString(KEY_USERNAME, username)
                .putString(KEY_PASSWORD, password)
                .apply();
    }

    public void updatePassword(String password) {
        sharedPreferences.edit()
                .putString(KEY_PASSWORD, password)
                .apply();
    }

    /**
     * Clears session, credentials, menus and profile but keeps the intro flag, so a user who logs
     * out does not see the intro again.
     */
    public void logout() {
        sharedPreferences.edit()
                .remove(KEY_AUTH)
                .remove(KEY_USERNAME)
                .remove(KEY_PASSWORD)
                .remove(KEY_MENUS)
                .remove(KEY_USER_DATA)
                .apply();
    }

    public Authentication getAuthentication(Gson gson) {
        return isLoggedIn() ? gson.fromJson(sharedPreferences.getString(KEY_AUTH, null), Authentication.class) : null;
    }

    /**
     * Returns -1 without parsing when no AUTH entry exists.
     */
    public long getUserId(Gson gson) {
        return isLoggedIn() ? getAuthentication(gson).getPerson().getId() : -1;
    }

    public String getUsername() {
        return sharedPreferences.getString(KEY_USERNAME, "");
    }

    public String getPassword() {
        return sharedPreferences.getString(KEY_PASSWORD, "");
    }

    public void setMenu(Gson gson, Menus menus) {

        sharedPreferences.edit()
                .putString(KEY_MENUS, gson.toJson(menus))
                .apply();

    }

    public Menus getMenu(Gson gson) {

        // With no stored menus, returns a new Menus(false) rather than null.
        return sharedPreferences.getString(KEY_MENUS, null) != null
                ? gson.fromJson(sharedPreferences.getString(KEY_MENUS, ""), Menus.class)
                : new Menus(false);
    }

    public boolean hasSeenIntro() {
        // The default is the inverse of shouldShowIntro, so when the configuration turns the intro
        // off the user counts as having seen it.
        return sharedPreferences.getBoolean(KEY_INTRO, !App.configs().shouldShowIntro());
    }

    public void seeIntro() {
        sharedPreferences.edit()
                .putBoolean(KEY_INTRO, true)
                .apply();
    }

    public Person getPerson(Gson gson) {
        return sharedPreferences.contains(KEY_USER_DATA) ? gson.fromJson(sharedPreferences.getString(KEY_USER_DATA, null), Person.class) : null;
    }

    public void setPerson(Person person, Gson gson) {
        this.sharedPreferences.edit()
                .putString(KEY_USER_DATA, gson.toJson(person))
                .apply();

        // Posts the saved person on the default EventBus so subscribers can refresh; the post
        // follows apply(), and the disk write may not have finished yet.
        EventBus.getDefault().post(person);
    }
}
