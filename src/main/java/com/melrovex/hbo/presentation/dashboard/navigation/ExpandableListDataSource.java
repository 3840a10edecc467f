/*
 * Turns the menu options held in SessionManager into an ordered map from each menu title to its
 * sub titles; the map is empty when the session has no options.
 */
package com.melrovex.hbo.presentation.dashboard.navigation;

import android.content.Context;

import com.melrovex.hbo.api.request.config.ConfigData;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataSource {

    // Builds the navigation menu from the menu options stored in the session; titles map to their sub titles.
    public static LinkedHashMap<String, List<String>> getData(Context context, boolean isMycollection) {
        // LinkedHashMap keeps the session's menu order; a repeated title replaces the earlier sub
        // titles but keeps its first position.
        LinkedHashMap<String, List<String>> expandableListDetail = new LinkedHashMap<String, List<String>>();

        ArrayList<ConfigData.MenuOption> menuOptionArrayList = SessionManager.getInstance().getMenuOptionArrayList();

        if (menuOptionArrayList != null && menuOptionArrayList.size() > 0) {
            for (int i = 0; i < menuOptionArrayList.size(); i++) {

                // A null or empty sub title list becomes a new empty list, so the adapter counts
                // zero children instead of failing on null.
                expandableListDetail.put(menuOptionArrayList.get(i).getTitle(), (menuOptionArrayList.get(i).getSubTitle() != null && menuOptionArrayList.get(i).getSubTitle().size() > 0) ? menuOptionArrayList.get(i).getSubTitle() : new ArrayList<>());
            }
        }

        return expandableListDetail;
    }
}
